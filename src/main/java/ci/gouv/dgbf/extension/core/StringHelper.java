package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

/**
 * Stateless string helpers.
 */
@ApplicationScoped
public class StringHelper implements Serializable {

	/**
	 * TRUE for null, empty or whitespace only.
	 */
	public Boolean isBlank(String string) {
		// Null must be checked first; isBlank on null would throw.
		return string == null || string.isBlank();
	}
}
