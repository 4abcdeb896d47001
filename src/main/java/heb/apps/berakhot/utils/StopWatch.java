package heb.apps.berakhot.utils;

import android.os.Handler;

/**
 * Class that able to simulate a Stop Watch.
 *
 */
public class StopWatch implements Runnable{

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the StopWatch. Ticks
     * and listener calls run on that thread.
     */
    private Handler handler = new Handler();
    private long millisUpdate = 1000;
    private boolean active = false;
    private StopWatchListener swl = null;
    private long millisRemains;

    /** Starts the Stop Watch.
     *
     * @param millis the number of milli-seconds that the clock king
     *               should wait before ending the counting.
     *
     */
    public void start(long millis){
        millisRemains = millis;
        // The first tick comes one interval after start, not immediately.
        handler.postDelayed(this, millisUpdate);
        active = true;
    }

    /** Stops the Stop Watch.
     *
     */
    public void stop(){
        handler.removeCallbacks(this);
        active = false;
    }

    /** set the time interval for each time curing calculating the end of the timer.
     *
     * NOTE: should be in *more or less* the same duration as the times that will be released
     * to the timer.
     *
     * @param timeUpdate the time interval for each time curing calculating the end of the timer.
     */
    public void setTimeUpdate(int timeUpdate){
        // A new interval takes effect at the next tick. The value is read both when subtracting
        // and when reposting.
        this.millisUpdate = timeUpdate;
    }

    /** Get the state of the Stop Watch.
     * @return true if the Stop Watch is currently active, false is not.
     */
    public boolean  isActive(){
        return active;
    }

    /** Set a listener to notify about the update ob this Stop Watch.
     *
     * @param swl the listener to notify about the update ob this Stop Watch.
     */
    public void setStopWatchListener(StopWatchListener swl ){
        this.swl = swl;
    }

    /** get the current milli seconds remaining for the wait to finish.
     *
     * @return return the milli seconds remaining for the wate to finish.
     */
    public long getCurrentMillisRemains(){
        return millisRemains;
    }

    @Override
    public void run() {
            // Each tick subtracts the interval regardless of real elapsed time. For example,
            // start(3000) with a 1000 ms interval gives updates at 2000 and 1000, then finishes at
            // 0.
            millisRemains = millisRemains-millisUpdate;
            if (millisRemains>0){
                // A listener must be set before start, because run calls it without a null check.
                swl.onUpdate(millisRemains);
                handler.postDelayed(this, millisUpdate);
            }
            else{
                // stop runs before onFinished, so isActive is false inside the callback. A start
                // called from onFinished is then not removed.
                stop();
                swl.onFinished();
            }
    }
    /**
     * Interferce listen to a new Stop Watch.
     *
     */
    public static interface StopWatchListener {

        /** Executed when the Stop Watch is finish its approved timer.
         *
         */
        public void onFinished();

        /** Executed when the Stop Watch is updates its time timer.
         *
         * @param millisRemains how many milli seconds remains for the
         *                      Stop Watch to reach the finish point (milli-seconds).
         *
         */
        public void onUpdate(long millisRemains);
    }
}
