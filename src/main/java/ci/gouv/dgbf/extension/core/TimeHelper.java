/*
 * Converts LocalDate and LocalDateTime values to and from epoch milliseconds in the JVM's default
 * time zone. It formats temporals in the French locale, using either a given pattern or one picked
 * from the value's type, and builds French period phrases from those formatted dates. It can also
 * pause the current thread. The StringHelper that checks patterns is injected, or created on first
 * use when injection did not happen.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.Temporal;
import java.util.List;
import java.util.Locale;

@ApplicationScoped
public class TimeHelper implements Serializable {

	@Inject StringHelper stringHelper;
	
	static final String DAY_MONTH_YEAR_FORMAT = "dd/MM/yyyy";
	static final String HOUR_MINUTE_FORMAT = "HH:mm";
	static final String DAY_MONTH_YEAR_HOUR_MINUTE_FORMAT = DAY_MONTH_YEAR_FORMAT+" "+HOUR_MINUTE_FORMAT;
	
	/**
	 * Null or values below one return FALSE without sleeping, while TRUE means the whole sleep
	 * ran.
	 */
	public Boolean pause(Long numberOfMilliseconds) {
		if(numberOfMilliseconds == null || numberOfMilliseconds < 1)
			return Boolean.FALSE;
		try {
			Thread.sleep(numberOfMilliseconds);
		} catch (InterruptedException exception) {
			// Restores the interrupt flag that sleep cleared before wrapping the exception, so
			// code further up can still see the interruption.
			Thread.currentThread().interrupt();
			throw new CoreRuntimeException(exception);
		}
    	return Boolean.TRUE;
    }
	
	public Long getNumberOfMillisecond(LocalDate localDate) {
		if(localDate == null)
			return null;
		// The date is taken at the start of its day in the default zone, so the same LocalDate
		// gives different numbers on JVMs set to different zones.
		return localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	
	public Long getNumberOfMillisecond(LocalDateTime localDateTime) {
		if(localDateTime == null)
			return null;
		return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
	
	public LocalDate getLocalDate(Long numberOfMillisecond) {
		if(numberOfMillisecond == null)
			return null;
		// The instant is read in the default zone, so a value near midnight may land on the
		// previous or next day when the zone differs.
		return LocalDate.ofInstant(Instant.ofEpochMilli(numberOfMillisecond), ZoneId.systemDefault());
	}
	
	public LocalDateTime getLocalDateTime(Long numberOfMillisecond) {
		if(numberOfMillisecond == null)
			return null;
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(numberOfMillisecond), ZoneId.systemDefault());
	}
	
	/**
	 * Returns the year, then month, day, hour, minute and second each zero-padded to two digits,
	 * then the nano field; a null argument throws, unlike the other methods here.
	 */
	public List<String> getParts(LocalDateTime localDateTime) {
		return List.of(
				String.valueOf(localDateTime.getYear())
				,String.format("%02d", localDateTime.getMonthValue())
				,String.format("%02d", localDateTime.getDayOfMonth())
				,String.format("%02d", localDateTime.getHour())
				,String.format("%02d", localDateTime.getMinute())
				,String.format("%02d", localDateTime.getSecond())
				,String.format("%03d", localDateTime.getNano())
				);
	}
	
	/**
	 * Only LocalDate yields day/month/year alone, and any other non-null temporal gets the pattern
	 * with hours and minutes appended.
	 */
	public String getFormatPattern(Temporal temporal) {
		if(temporal == null)
			return "";
		if(temporal instanceof LocalDate)
			return DAY_MONTH_YEAR_FORMAT;
		return DAY_MONTH_YEAR_HOUR_MINUTE_FORMAT;
	}
	
	public String format(Temporal temporal,String formatPattern) {
		if(temporal == null)
			return "";
		// A null or blank pattern falls back to the type-based default, which is how
		// format(Temporal) works.
		if(stringHelper().isBlank(formatPattern))
			formatPattern = getFormatPattern(temporal);
		return DateTimeFormatter.ofPattern(formatPattern, Locale.FRENCH).format(temporal);
	}
	
	public String format(Temporal temporal) {
		return format(temporal,null);
	}
	
	/**
	 * Each missing bound changes the phrase: only an end gives an up-to form, only a start gives
	 * an until-now form, and no bounds give an empty string.
	 */
	public String formatPeriod(Temporal fromTemporal,Temporal toTemporal) {
		String string = null;
		if(fromTemporal == null && toTemporal == null)
			string = "";
		else if(fromTemporal == null)
			string = "jusqu'au "+format(toTemporal);
		else if(toTemporal == null)
			string = "du "+format(fromTemporal)+" jusqu'à maintenant";
		else
			string = "du "+format(fromTemporal)+" au "+format(toTemporal);
		return string;
	}

	/**
	 * Creates a StringHelper on first use when injection left the field null, for example when
	 * this class is built with new.
	 */
	StringHelper stringHelper() {
		if(stringHelper == null)
			stringHelper = new StringHelper();
		return stringHelper;
	}
}
