package com.veltenia.animation;

import com.veltenia.midlet.GameView;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.PanelManager;
import com.veltenia.panels.ContentPanel;
import com.veltenia.util.FixedMath;

/**
 * Animated slide transition between panels, using sinusoidal easing for the
 * slide in and slide out effects.
 * <p>
 * Once the entering phase is done the panel is handed to the listener, and
 * once the exiting phase is done the listener is notified again.
 */
public final class Transition implements Animatable {

    private final GameView host;

    /**
     * Effect codes read by the apply methods are: primary 0, 2, 5 or 6, and secondary 0, 1, 2 or
     * 5. A value of -1 or any other value leaves that label where it is.
     */
    private int primaryEffect;

    private int horizontalEffect;

    private int verticalEffect;

    private int secondaryEffect;

    /**
     * the object to notify when the slide is done.
     */
    private PanelManager listener;

    /**
     * the panel to slide in.
     */
    private ContentPanel panel;

    /** whether the entering phase is running. */
    private boolean running;

    /**
     * Time when the current phase of the transition started.
     */
    static long startedAt;

    /**
     * Transition duration.
     */
    static int duration = 500;

    /**
     * Duration of the entering phase.
     */
    static int shakeDuration = duration;

    /**
     * Constructor.
     * 
     * @param host
     *            the host we animate
     */
    public Transition(GameView host) {
        super();

        this.host = host;
        // All four start at -1 because chooseRandomEffects only fills in effects that are still
        // -1.
        primaryEffect = -1;
        horizontalEffect = -1;
        secondaryEffect = -1;
        verticalEffect = -1;

        chooseRandomEffects();
    }

    public long nextUpdateTime() {
        // The time is read before stepping, so the 50 ms cadence counts from the start of this
        // tick, giving about 20 ticks a second.
        long nextTick = System.currentTimeMillis();

        if (running) {
            stepEntering();
        } else {
            stepExiting();
        }

        return nextTick + 50;
    }

    /**
     * Initialize state.
     * 
     * @param listener
     *            the PanelManager which should handle the content panel we
     *            animate in/out
     * @param panel
     *            the panel to slide in
     */
    public final void start(PanelManager listener, ContentPanel panel) {
        this.listener = listener;
        this.panel = panel;
        // Input stays off through both phases; stepEntering turns it off again after handing over
        // the panel.
        GameView.disableInput();
        running = true;
        // This is set before the animation is registered, so the first tick measures from here.
        // startedAt is static, so transitions running at the same time share one clock.
        startedAt = System.currentTimeMillis();
        GekkoMIDlet.getCurrentCanvas().addAnimation(this);
    }

    /**
     * Set the slide effects.
     * 
     * @param primary
     *            the primary effect
     * @param horizontal
     *            the horizontal effect
     * @param secondary
     *            the secondary effect
     * @param vertical
     *            the vertical effect
     */
    public final void start(int primary, int horizontal, int secondary, int vertical) {
        // This only replaces the effects and starts nothing. Random choice already ran in the
        // constructor, so a -1 passed here stays -1 and leaves that label still.
        primaryEffect = primary;
        horizontalEffect = horizontal;
        secondaryEffect = secondary;
        verticalEffect = vertical;
    }

    /**
     * Choose effects randomly.
     */
    private void chooseRandomEffects() {
        // primary effect
        if (primaryEffect == -1) {
            // The remainder by 3 picks primary 6, 2 or 5.
            switch (GekkoMIDlet.randomInt(100) % 3) {
            case 0:
                primaryEffect = 6;
                break;
            case 1:
                primaryEffect = 2;
                break;
            case 2:
                primaryEffect = 5;
                break;
            default:
                break;
            }
        }

        // horizontal effect
        if (horizontalEffect == -1) {
            switch (GekkoMIDlet.randomInt(100) % 2) {
            case 0:
                horizontalEffect = 5;
                break;
            case 1:
                horizontalEffect = 2;
                break;
            default:
                break;
            }
        }

        // vertical effect
        if (verticalEffect == -1) {
            switch (GekkoMIDlet.randomInt(100) % 2) {
            case 0:
                verticalEffect = 5;
                break;
            case 1:
                verticalEffect = 2;
                break;
            default:
                break;
            }
        }
        // secondary effect
        if (secondaryEffect == -1) {
            switch (GekkoMIDlet.randomInt(100) % 3) {
            case 0:
                secondaryEffect = 1;
                break;
            case 1:
                secondaryEffect = 2;
                break;
            case 2:
                secondaryEffect = 5;
                break;
            default:
                break;
            }
        }
    }

    /**
     * Display the next step of the gfx transition.
     */
    private void stepEntering() {
        // The phase ends early when GameView.panel is null, because effects 6 and 1 read its
        // header and footer heights.
        if (System.currentTimeMillis() <= startedAt + duration && GameView.panel != null) {
            applyEntering();
            host.midlet.updateCanvas();
        } else {
            // we're done
            running = false;
            // The exit phase measures its own duration from this moment.
            startedAt = System.currentTimeMillis();
            listener.showRootPanel(panel);
            // This comes after showRootPanel, so input stays off through the exit phase.
            GameView.disableInput();
        }
    }

    /**
     * Display the next step of the gfx transition.
     */
    private void stepExiting() {
        // The frame is applied before the end check, so the last frame can run past 100 percent.
        // easedOffsetNegative clamps that to 0.
        applyExiting();
        if (System.currentTimeMillis() > startedAt + duration) {
            // Labels return to 0 before the listener hears that the transition has ended.
            resetPositions();
            // we're done, just remove us
            host.removeAnimation(this);
            listener.endTransition(panel);
        }
        host.midlet.updateCanvas();
    }

    /**
     * Reset all padding and indent.
     */
    private static void resetPositions() {
        GameView.setLeftLabelX(0);
        GameView.setLeftLabelY(0);
        GameView.setRightLabelX(0);
        GameView.setRightLabelY(0);
    }

    /**
     * Calculate sin easing between 0 and delta.
     * 
     * @return calculated value
     */
    private static int easedOffset(int delta, int percentage) {
        // do some trigonometry :-P
        return delta * FixedMath.sin(90 * percentage / 100) / 1000;
    }

    /**
     * Calculate sin easing between -delta and 0.
     * 
     * @return calculated value
     */
    private static int easedOffsetNegative(int delta, int percentage) {
        // The angle runs from 0 to 90 in whole degrees, and the sine is divided by 1000, so it is
        // taken in thousandths. With delta 240 at 50 percent the angle is 45; a sine of 707 gives
        // 169 in easedOffset and 169 - 240 = -71 here. This value rises from -240 at 0 percent to
        // 0.
        return Math.min(0, (FixedMath.sin(90 * percentage / 100) * delta / 1000) - delta);
    }

    /**
     * Implements the gfx transition.
     */
    private void applyEntering() {
        // This uses shakeDuration while stepEntering stops at duration. Both are 500, so
        // percentage runs from 0 to 100. The arithmetic is done in long and cast only after the
        // division.
        int percentage = (int) (100 * (System.currentTimeMillis() - startedAt) / shakeDuration);

        // Holding the canvas lock makes each label's X and Y change together for other code that
        // locks the same canvas.
        synchronized (GekkoMIDlet.getCurrentCanvas()) {
            switch (primaryEffect) {
            case 0:
                // nothing
                GameView.setLeftLabelX(0);
                GameView.setLeftLabelY(0);
                break;

            case 2:
                // Entering moves labels off screen: effect 2 moves left by the screen width, 5
                // moves right, and 6 moves up by the header height. The exit phase brings them
                // back to 0.
                GameView.setLeftLabelX(-easedOffset(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setLeftLabelY(0);
                break;
            case 5:
                GameView.setLeftLabelX(easedOffset(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setLeftLabelY(0);
                break;

            case 6:
                GameView.setLeftLabelX(0);
                GameView.setLeftLabelY(-easedOffset(GameView.panel.getHeaderHeight(), percentage));
                break;
            default:
                break;
            }

            switch (secondaryEffect) {
            case 0:
                GameView.setRightLabelX(0);
                GameView.setRightLabelY(0);
                break;
            case 1:
                GameView.setRightLabelX(0);
                // Secondary effect 1 moves the right label down by the footer height.
                GameView.setRightLabelY(easedOffset(GameView.panel.getFooterHeight(), percentage));
                break;

            case 2:
                GameView.setRightLabelX(-easedOffset(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setRightLabelY(0);
                break;

            case 5:
                GameView.setRightLabelX(easedOffset(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setRightLabelY(0);
                break;

            default:
                break;
            }
        }
    }

    /**
     * Implements the current effect.
     */
    private void applyExiting() {
        // This is measured from the restart in stepEntering, so it runs from 0 to 100, and past
        // 100 on the last frame.
        int percentage = (int) (100 * (System.currentTimeMillis() - startedAt) / duration);

        synchronized (GekkoMIDlet.getCurrentCanvas()) {
            switch (primaryEffect) {
            case 0:
                GameView.setLeftLabelX(0);
                GameView.setLeftLabelY(0);
                break;

            case 2:
                GameView.setLeftLabelX(easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setLeftLabelY(0);
                break;

            case 5:
                GameView.setLeftLabelX(-easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setLeftLabelY(0);
                break;

            case 6:
                GameView.setLeftLabelX(0);
                GameView.setLeftLabelY(easedOffsetNegative(GameView.panel.getHeaderHeight(), percentage));
                break;
            default:
                break;
            }

            switch (verticalEffect) {
            case 2:
                @SuppressWarnings("unused")
                int padding = easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage);
                break;

            case 5:
                padding = easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage);
                break;

            default:
                break;
            }

            switch (secondaryEffect) {
            case 0:
                GameView.setRightLabelX(0);
                GameView.setRightLabelY(0);
                break;
            case 1:
                GameView.setRightLabelX(0);
                GameView.setRightLabelY(-easedOffsetNegative(GameView.panel.getFooterHeight(), percentage));
                break;
            case 2:
                GameView.setRightLabelX(easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setRightLabelY(0);
                break;
            case 5:
                GameView.setRightLabelX(-easedOffsetNegative(GekkoMIDlet.getScreenWidth(), percentage));
                GameView.setRightLabelY(0);
                break;

            default:
                break;
            }
        }
    }

    /**
     * Always true; the transition ends by removing itself in stepExiting.
     */
    public boolean isDone() {
        return true;
    }

}
