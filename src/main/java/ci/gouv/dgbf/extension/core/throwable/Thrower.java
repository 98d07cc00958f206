/*
 * Throws a runtime exception of a class chosen by the caller, with a message made by joining a
 * list of messages with a separator. When the list is empty, nothing is thrown. The exception is
 * created through ClassHelper using a constructor that takes one String. The helpers are injected,
 * or created on first use.
 */
package ci.gouv.dgbf.extension.core.throwable;

import ci.gouv.dgbf.extension.core.ClassHelper;
import ci.gouv.dgbf.extension.core.CollectionHelper;
import ci.gouv.dgbf.extension.core.StringList;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@ApplicationScoped
public class Thrower implements Serializable {

	private static final Logger LOGGER = Logger.getLogger(Thrower.class.getName());
	
	@Inject transient ClassHelper classHelper;
	@Inject transient CollectionHelper collectionHelper;
	
	public <T extends RuntimeException> void doThrow(List<String> messages,Class<T> runtimeExceptionClass,String separator) {
		if(Boolean.TRUE.equals(collectionHelper().isEmpty(messages)))
			return;
		final String message = StringList.stringify(messages, separator);
		final T runtimeException = classHelper().instantiate(runtimeExceptionClass, new Class[] {String.class}, new Object[] {message});
		LOGGER.log(Level.FINEST, "Message à propager. {0}", message);
		throw runtimeException;
	}
	
	public <T extends RuntimeException> void doThrow(StringList stringList,Class<T> runtimeExceptionClass,String separator) {
		// The StringList itself must not be null; its inner list goes through the same empty
		// check.
		doThrow(stringList.getList(), runtimeExceptionClass, separator);
	}

	/**
	 * Falls back to direct instances when the transient fields are null, as they are after
	 * deserialization or outside a container.
	 */
	ClassHelper classHelper() {
		if(classHelper == null)
			classHelper = new ClassHelper();
		return classHelper;
	}
	
	CollectionHelper collectionHelper() {
		if(collectionHelper == null)
			collectionHelper = new CollectionHelper();
		return collectionHelper;
	}
}
