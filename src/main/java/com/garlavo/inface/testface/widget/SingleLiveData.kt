/*
 * A LiveData that delivers each new value once. setValue raises a shared pending flag, and the
 * wrapper registered by observe delivers only when it can clear that flag. The flag is shared
 * across all observers, so one event reaches exactly one of them.
 */
package com.garlavo.inface.testface.widget

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events such as toasts: each value set or posted is delivered once, so an
 * observer added later (e.g. after a rotation) does not see an old event again. When several
 * observers are active, only the first one notified gets the event.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * True between a setValue and the first wrapper that clears it with compareAndSet.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The caller's observer is wrapped, so the value LiveData replays to a newly active
        // observer is dropped while pending is false.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    /**
     * postValue ends here on the main thread too, so posted values are marked as well.
     */
    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue dispatches, so the wrappers called during that
        // dispatch see it as true.
        pending.set(true)
        super.setValue(value)
    }
}
