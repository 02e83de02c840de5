/*
 * A Runnable that is posted with a delay after a successful publish; running it finishes the host
 * activity through the callback, if the activity is still attached.
 */
package com.normero.normero.module.fun.add;

final class FinishRunnable implements Runnable
{
    private final FunAddFragment.PublishCallback callback;

    private FinishRunnable(FunAddFragment.PublishCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(FunAddFragment.PublishCallback callback)
    {
        return createInternal(callback);
    }

    private static Runnable createInternal(FunAddFragment.PublishCallback callback)
    {
        return new FinishRunnable(callback);
    }

    @Override
    public void run()
    {
        // finishHostActivity does nothing when the fragment no longer has an activity.
        callback.finishHostActivity();
    }
}
