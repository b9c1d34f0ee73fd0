/*
 * Helpers for view animations: counting a TextView through integers, loading tween animations from
 * XML resources, and switching which of two views is shown. loadAnimation opens the resource
 * parser, hands it to the recursive createAnimationFromXml and closes it when done, whether or not
 * parsing succeeds. showView uses it for the platform fade-in and fade-out animations. The XML
 * reader builds alpha, scale, rotate and translate animations, and handles nested set elements by
 * recursing with the new AnimationSet as the parent.
 */
package com.dalvovia.azcare4me.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.AnimRes;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnimationUtils {


    /**
     * Animate [TextView] text from [start] to [end]
     */
    public static void animateTextView(int start, int end, final TextView textView) {
        // ofInt yields whole numbers only, and a start greater than end counts down.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        // 50 * 30 gives a fixed 1500 ms, whatever the range, so a wider range such as 0 to 3000
        // changes faster per frame than 0 to 10.
        valueAnimator.setDuration(50 * 30);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For ofInt the animated value is an Integer, so toString gives plain digits such
                // as 42.
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }

    private static Animation createAnimationFromXml(Context c, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // The attribute set wraps this same parser, so each constructor reads the attributes of
        // the tag the parser is on at that moment.
        return createAnimationFromXml(c, parser, null, Xml.asAttributeSet(parser));
    }

    /**
     * Loads an {@link Animation} object from a resource
     *
     * @param context Application context used to access resources
     * @param id      The resource id of the animation to load
     * @return The animation object reference by the specified id
     * @throws Resources.NotFoundException when the animation cannot be loaded
     */
    public static Animation loadAnimation(Context context, @AnimRes int id)
            throws Resources.NotFoundException {
        XmlResourceParser parser = null;
        try {
            // A missing id throws Resources.NotFoundException straight from here; that is a
            // runtime exception and is not caught below.
            parser = context.getResources().getAnimation(id);
            return createAnimationFromXml(context, parser);
        } catch (XmlPullParserException | IOException ex) {
            // Parse and read errors are rewrapped as the exception type the method declares,
            // keeping the cause and showing the id in hex, for example id 255 as #0xff.
            Resources.NotFoundException rnf = new Resources.NotFoundException(
                    "Can't load animation resource ID #0x" + Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            // Runs on both success and failure; parser stays null if getAnimation threw, so
            // nothing is closed then.
            if (parser != null) parser.close();
        }
    }


    /**
     * Show one of the view[a, b]
     */
    public static void showView(View a, View b, boolean isShowA, boolean hasAnimation) {
        // The == operators group left to right, so this compares a's current visibility with
        // isShowA and returns when a is already in the requested state. Only a is checked; b's
        // state is not looked at.
        if (a.getVisibility() == View.VISIBLE == isShowA) return;
        Context context = a.getContext();
        if (isShowA) {
            if (hasAnimation) {
                b.startAnimation(loadAnimation(context, android.R.anim.fade_out));
                a.startAnimation(loadAnimation(context, android.R.anim.fade_in));
            } else {
                // Without animation, any running animation on either view is cleared, so an
                // earlier fade does not keep playing over the instant switch.
                b.clearAnimation();
                a.clearAnimation();
            }
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
            b.setVisibility(View.GONE);
            a.setVisibility(View.VISIBLE);
        } else {
            if (hasAnimation) {
                b.startAnimation(loadAnimation(context, android.R.anim.fade_in));
                a.startAnimation(loadAnimation(context, android.R.anim.fade_out));
            } else {
                b.clearAnimation();
                a.clearAnimation();
            }
            b.setVisibility(View.VISIBLE);
            a.setVisibility(View.GONE);
        }
    }

    private static Animation createAnimationFromXml(Context c, XmlPullParser parser,
                                                    AnimationSet parent, AttributeSet attrs) throws XmlPullParserException, IOException {

        Animation animation = null;

        int type;
        // Depth of the element the walk starts inside; the loop ends at the END_TAG that returns
        // to this depth, or at the end of the document.
        int depth = parser.getDepth();

        // Read until the closing tag of the current element or the end of the document.
        while (((type = parser.next()) != XmlPullParser.END_TAG
                || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {

            switch (type) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();

                    if (name.equals("set")) {
                        // For a set, the recursion reads every child up to the set's closing tag
                        // and adds each to this set; the finished set is then returned or added to
                        // its own parent below.
                        animation = new AnimationSet(c, attrs);
                        createAnimationFromXml(c, parser, (AnimationSet) animation, attrs);
                    } else if (name.equals("alpha")) {
                        animation = new AlphaAnimation(c, attrs);
                    } else if (name.equals("scale")) {
                        animation = new ScaleAnimation(c, attrs);
                    } else if (name.equals("rotate")) {
                        animation = new RotateAnimation(c, attrs);
                    } else if (name.equals("translate")) {
                        animation = new TranslateAnimation(c, attrs);
                    } else {
                        // Any other tag name aborts the load with an unchecked exception, which
                        // loadAnimation does not catch.
                        throw new RuntimeException("Unknown animation name: " + parser.getName());
                    }

                    // Only nested calls have a parent. At the top level, animation keeps just the
                    // most recent element built.
                    if (parent != null) {
                        parent.addAnimation(animation);
                    }
                    break;
            }
        }

        // Returns the last element built at this level, or null if no start tag was found before
        // the closing tag.
        return animation;

    }
}
