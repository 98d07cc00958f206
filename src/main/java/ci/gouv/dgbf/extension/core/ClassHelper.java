package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

/**
 * Stateless reflection helpers.
 */
@ApplicationScoped
public class ClassHelper implements Serializable {

	/**
	 * Calls the public constructor taking the given parameter types; any reflective failure is
	 * rethrown as CoreRuntimeException.
	 */
	public <T> T instantiate(Class<T> aClass,Class<?>[] parameterTypes,Object[] arguments) {
		try {
			// Only public constructors are found, and parameter types must match the declared ones
			// exactly, not by subtype.
			return aClass.getConstructor(parameterTypes).newInstance(arguments);
		} catch (ReflectiveOperationException exception) {
			throw new CoreRuntimeException(exception);
		}
	}
}
