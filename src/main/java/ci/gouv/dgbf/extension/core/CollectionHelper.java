package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;
import java.util.Collection;

/**
 * Stateless collection helpers.
 */
@ApplicationScoped
public class CollectionHelper implements Serializable {

	/**
	 * TRUE for null or empty.
	 */
	public Boolean isEmpty(Collection<?> collection) {
		// Null is checked first, so isEmpty is never called on null.
		return collection == null || collection.isEmpty();
	}
}
