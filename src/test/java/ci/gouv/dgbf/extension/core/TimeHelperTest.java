/*
 * Exercises a TimeHelper taken from one Weld SE container that all tests share: pausing,
 * converting between LocalDate or LocalDateTime and millisecond counts, splitting a date-time into
 * parts, and formatting dates and periods.
 */
package ci.gouv.dgbf.extension.core;

import static org.junit.jupiter.api.Assertions.*;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

class TimeHelperTest {

	static WeldContainer container;
	static TimeHelper timeHelper;
	
	@BeforeAll
	static void boot() {
		container = new Weld().initialize();
		timeHelper = container.select(TimeHelper.class).get();
	}
	
	@AfterAll
	static void shutdown() {
		container.close();
	}
	
	@Test
	void pause() {
		long start = System.nanoTime();
		// A 20 ms pause must return TRUE and take at least 20_000_000 ns. Null, zero and negative
		// durations must return FALSE.
		assertEquals(Boolean.TRUE, timeHelper.pause(20L));
		assertTrue(System.nanoTime() - start >= 20_000_000L);
		assertEquals(Boolean.FALSE, timeHelper.pause(null));
		assertEquals(Boolean.FALSE, timeHelper.pause(0L));
		assertEquals(Boolean.FALSE, timeHelper.pause(-1L));
		// With the interrupt flag already set, the sleep fails at once, and the helper must wrap
		// the InterruptedException in CoreRuntimeException.
		Thread.currentThread().interrupt();
		CoreRuntimeException exception = assertThrows(CoreRuntimeException.class, () -> timeHelper.pause(1000L));
		assertInstanceOf(InterruptedException.class, exception.getCause());
		// Thread.interrupted() checks that the helper set the flag again, and it also clears the
		// flag so later tests on this thread are not interrupted.
		assertTrue(Thread.interrupted());
	}
	
	@Test
	void numberOfMillisecond() {
		LocalDateTime localDateTime = LocalDateTime.of(2024, 3, 5, 14, 30, 15, 123_000_000);
		Long numberOfMillisecond = timeHelper.getNumberOfMillisecond(localDateTime);
		// The round trip must keep the 123 ms fraction, so the count has to be exact to the
		// millisecond.
		assertEquals(localDateTime, timeHelper.getLocalDateTime(numberOfMillisecond));
		assertEquals(LocalDate.of(2024, 3, 5), timeHelper.getLocalDate(numberOfMillisecond));
		// A LocalDate must convert to the same count as the start of that day.
		assertEquals(timeHelper.getNumberOfMillisecond(localDateTime.toLocalDate().atStartOfDay()), timeHelper.getNumberOfMillisecond(LocalDate.of(2024, 3, 5)));
		assertNull(timeHelper.getNumberOfMillisecond((LocalDate) null));
		assertNull(timeHelper.getNumberOfMillisecond((LocalDateTime) null));
		assertNull(timeHelper.getLocalDate(null));
		assertNull(timeHelper.getLocalDateTime(null));
	}
	
	@Test
	void getParts() {
		// Each part is zero-padded text, and a value of 5 nanoseconds is expected to appear as
		// "005".
		assertEquals(List.of("2024", "03", "05", "07", "08", "09", "005"), timeHelper.getParts(LocalDateTime.of(2024, 3, 5, 7, 8, 9, 5)));
	}
	
	@Test
	void format() {
		LocalDate localDate = LocalDate.of(2024, 3, 5);
		LocalDateTime localDateTime = localDate.atTime(14, 30);
		assertEquals("", timeHelper.getFormatPattern(null));
		assertEquals("05/03/2024", timeHelper.format(localDate));
		// The second argument is the separator placed between the date part and the time part.
		assertEquals("05/03/2024 14:30", timeHelper.format(localDateTime, " "));
		// The expected text spells the month out in French.
		assertEquals("5 mars 2024", timeHelper.format(localDate, "d MMMM yyyy"));
		assertEquals("", timeHelper.format(null, "yyyy"));
	}
	
	@Test
	void formatPeriod() {
		LocalDate from = LocalDate.of(2024, 1, 1);
		LocalDate to = LocalDate.of(2024, 12, 31);
		assertEquals("du 01/01/2024 au 31/12/2024", timeHelper.formatPeriod(from, to));
		// A missing end or a missing start changes the wording, and with neither bound the result
		// is empty.
		assertEquals("du 01/01/2024 jusqu'à maintenant", timeHelper.formatPeriod(from, null));
		assertEquals("jusqu'au 31/12/2024", timeHelper.formatPeriod(null, to));
		assertEquals("", timeHelper.formatPeriod(null, null));
	}
}
