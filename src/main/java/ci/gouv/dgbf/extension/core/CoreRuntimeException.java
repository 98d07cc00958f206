package ci.gouv.dgbf.extension.core;

import java.io.Serializable;

/**
 * Unchecked wrapper for a checked exception raised inside the core helpers.
 */
public class CoreRuntimeException extends RuntimeException implements Serializable {

	/**
	 * The cause is kept so callers can reach it through getCause.
	 */
	public CoreRuntimeException(Throwable throwable) {
		super(throwable);
	}
	
}
