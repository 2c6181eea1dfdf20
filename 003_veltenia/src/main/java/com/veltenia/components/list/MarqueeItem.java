/*
 * Shows single-line text as a list cell; when the text is wider than its cell it paints a
 * truncated version with an ellipsis while idle and scrolls the full text while animated.
 * measureWidth works out the truncation and the scroll distance. start registers the item with the
 * current canvas when scrolling is needed. Each nextUpdateTime call then copies the tween sequence
 * value into scrollOffset and requests a repaint, until stop removes the item.
 */
package com.veltenia.components.list;

import com.veltenia.animation.Animatable;
import com.veltenia.animation.Tween;
import com.veltenia.animation.TweenSequence;
import com.veltenia.font.FontBase;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Graphics;

public final class MarqueeItem extends ListItem implements Animatable {
	
	protected String text;
	private int scrollDistance = 0;
	protected volatile int scrollOffset = 0;
	protected String displayText;
	private Tween scrollAnimation;
	private TweenSequence animationSequence;
	protected boolean scrolling;
	
	private boolean scrollEnabled = true;
	
	public MarqueeItem(String text) {
		this.text = text;

        scrollAnimation = new Tween(0, -1);
            
        // The sequence holds a fixed tween ahead of scrollAnimation, whose values are set later in
        // measureWidth.
        animationSequence = new TweenSequence(new Tween[] {
            new Tween(2, 800, 0, 0),
            scrollAnimation
        });
    }
    
    /**
     * Stops scrolling the text in the marquee.
     */
    public final void stop() {
    	super.stop();
    	
        GekkoMIDlet.getCurrentCanvas().removeAnimation(this);
        scrollOffset = 0;
        scrolling = false;
    }
    
    /**
     * Start the text in the marquee.
     */
    public final void start() {
    	super.start();
    	
        // Scrolling starts only when content plus margins exceed the size set by the last
        // measureWidth call.
        if(getContentWidth() + left + right > getSize() && scrollEnabled) {
        	animationSequence.restart();
            GekkoMIDlet.getCurrentCanvas().addAnimation(this);
            scrolling = true;
        }
    }
    
    public final int measureWidth(ListRow row, int width) {
        
        width = super.measureWidth(row, width);
        
        int desired;
        if((desired = getContentWidth() + left + right) > width) {
            this.displayText = getFont().getMetricFont(true).truncate(text, width - left - right, "...");
            // The scroll runs past the overflow by a third of the cell width. For example, a
            // desired width of 150 in a width of 90 gives 150 - 90 + 30 = 90.
            scrollDistance = desired - width + width / 3;
            
            // The tween is reset only when finished or still at its initial -1 duration, so a
            // re-layout does not restart a scroll in progress.
            if (this.scrollAnimation.isFinished() || this.scrollAnimation.getDuration() == -1)
            	this.scrollAnimation.reset(0, scrollDistance * 30, 0, scrollDistance);

        } else {
        	this.displayText = text;
        }
        
        return width;
    }
    
	/**
	 * Called on each animation tick; returns the time of the next tick.
	 */
	public final long nextUpdateTime() {
		long tick = System.currentTimeMillis();

		this.scrollOffset = this.animationSequence.getValue();

		owner.scrollIntoView();

		ContentPanel.midlet.updateCanvas();

		return tick + 100;
	}

    protected final int getContentWidth() {
    	FontBase fnt = getFont().getMetricFont(true);
    	
   	return fnt.stringWidth(text);
    }
    
    public final void paintContent(ListRow row, Graphics g, boolean selected, int left, int width, int top, int height) {
    	
    	drawText(g, left, width, top, height, getFont().getMetricFont(selected));
    }

	private void drawText(Graphics g, int left, int width, int top, int height, FontBase f) {
    	
		if (this.text == null)
			return;
		
		GraphicsUtil.pushClip(g, left, top, width, height);
		if (this.scrolling && scrollEnabled) {
			// While scrolling, the full text is drawn shifted left by scrollOffset, and the clip
			// hides whatever lies outside the cell.
			f.draw(g, text, left - this.scrollOffset, top + height / 2, Graphics.VCENTER | Graphics.LEFT);
		} else {
			f.draw(g, this.displayText, left - this.scrollOffset, top + height / 2, Graphics.VCENTER | Graphics.LEFT);
		}
		
		GraphicsUtil.popClip(g);
    }

	protected final int getContentHeight()
	{
		return owner.getFont().getMetricFont(true).getSize();
	}
}
