/*
 * Wraps Android's CountDownTimer so a countdown can pause and resume: ticks save the time left,
 * and resume starts a fresh inner timer from it.
 */
package dortanex.tech.dsp.unfiled;

import android.os.CountDownTimer;

/** A countdown that can be paused and resumed where it stopped. */
public abstract class CountdownTimer {
    private final long countDownInterval;
    private long millisLeft;
    private CountDownTimer timer;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisLeft = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void onTick(long millisUntilFinished) {
    }

    /** The countdown ran out; by default the end of one cycle (onCycleFinish). */
    public void onFinish() {
        onCycleFinish();
    }

    public void onCycleFinish() {
    }

    public synchronized void start() {
        // Cancelling first keeps only one inner timer running if start is called twice.
        cancel();
        timer = new CountDownTimer(millisLeft, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                CountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                CountdownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    public synchronized void pause() {
        cancel();
    }

    public synchronized void resume() {
        // A null timer means paused or cancelled, and millisLeft 0 means finished, so resume does
        // nothing then. Time left is saved only at ticks: with a 1000 ms interval, pausing at 3400
        // ms left after the tick at 4000 resumes from 4000.
        if (timer == null && millisLeft > 0) start();
    }

    public synchronized void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
