/*
 * Checks FactoryPools.create and ResettingPool using a small Poolable item whose DefaultPoolState
 * records the released flag. The factory lambda records every item it makes, so the test can tell
 * a reused object from a newly made one.
 */
package com.developer.livevideocall;

import static org.junit.Assert.*;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.pool.FactoryPools;
import app.pool.PoolState;

/** FactoryPools (no screen uses it): released objects are reset, marked released and reused; acquired ones marked in use. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        /**
         * The test reads state.released directly to see how the pool marked the item.
         */
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();
        String text = "used";

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolsResetAndMark() {
        List<Item> made = new ArrayList<>();
        Pools.Pool<Item> pool = FactoryPools.create(1, () -> {
            made.add(new Item());
            return made.get(made.size() - 1);
        });
        // The pool starts empty, so both acquires call the factory and made holds two items.
        Item a = pool.acquire(), b = pool.acquire();
        assertEquals(2, made.size());
        assertFalse(a.state.released);
        assertTrue(pool.release(a));
        assertTrue(a.state.released);
        assertFalse(pool.release(b)); // beyond the pool's size: not kept
        assertSame(a, pool.acquire());
        assertFalse(a.state.released);
        // The previous acquire emptied the pool, so this one is a newly made item, not the dropped
        // b.
        assertNotSame(b, pool.acquire());

        // The pool has capacity 2 and a reset that blanks text on release, so the reused c reads
        // "" instead of "used".
        Pools.Pool<Item> resetting = new FactoryPools.ResettingPool<>(new Pools.SimplePool<>(2), Item::new, item -> item.text = "");
        Item c = resetting.acquire();
        resetting.release(c);
        assertEquals("", c.text);
        assertSame(c, resetting.acquire());
    }
}
