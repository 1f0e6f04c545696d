// Stand-in for the CountDownTimerSupport library (not served here): its listener.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    default void onCancel() {
    }
}
