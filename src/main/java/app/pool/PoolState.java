/*
 * Per-object pool marker; the volatile flag in DefaultPoolState lets every thread see the latest
 * acquire or release.
 */
package app.pool;

/**
 * Pooled state of a {@link FactoryPools.Poolable} object, marked by the pool on acquire and release.
 */
public abstract class PoolState {

	public static final class DefaultPoolState extends PoolState {
		/** True while the object is back in the pool, false while it is in use. */
		public volatile boolean released;
	}
}
