package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates {@link Pools.Pool} implementations that reset their objects on release and mark the
 * pooled state of {@link Poolable} objects.
 */
public final class FactoryPools {
	public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
		@Override
		public void reset(Object object) {
			// Do nothing.
		}
	};

	/**
	 * Implemented by objects that expose a pooled state.
	 */
	public interface Poolable {
		/**
		 * Returns the state that is marked released or in use by the pool.
		 */
		PoolState getPoolState();
	}

	/**
	 * Called on each object that is released back to the pool.
	 *
	 * @param <T> The type of object being reset.
	 */
	public interface Resetter<T> {
		void reset(T object);
	}

	/**
	 * Creates new instances when the pool is empty.
	 *
	 * @param <T> The type of object being allocated.
	 */
	public interface Factory<T> {
		T create();
	}

	public static <T extends Poolable> Pools.Pool<T> create(
			int size, Factory<T> factory) {
		// The shared no-op resetter is cast to the element type; the cast holds because it never
		// touches its argument.
		Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
		return new ResettingPool<>(new Pools.SimplePool<T>(size), factory, resetter);
	}

	public static final class ResettingPool<T> implements Pools.Pool<T> {
		public final Pools.Pool<T> delegate;
		public final Factory<T> factory;
		public final Resetter<T> resetter;

		public ResettingPool(Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
			this.delegate = delegate;
			this.factory = factory;
			this.resetter = resetter;
		}

		// Acquires an object, creating a new one when the pool is empty.
		@Override
		public T acquire() {
			// Null from the delegate means no free object is held, so the factory builds one.
			T result = delegate.acquire();
			if (result == null) {
				result = factory.create();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			// Marked in use before returning; getPoolState must return a
			// PoolState.DefaultPoolState or the cast fails.
			if (result instanceof FactoryPools.Poolable) {
				((PoolState.DefaultPoolState) ((FactoryPools.Poolable) result).getPoolState()).released = false;
			}

			return result;
		}

		// Releases an object back to the pool.
		@Override
		public boolean release(T instance) {
			// Marked released and reset before the delegate takes it back; the delegate's result
			// is returned unchanged.
			if (instance instanceof FactoryPools.Poolable) {
				((PoolState.DefaultPoolState) ((FactoryPools.Poolable) instance).getPoolState()).released = true;
			}
			resetter.reset(instance);
			return delegate.release(instance);
		}
	}
}
