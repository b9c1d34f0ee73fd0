/*
 * Opens the COVID-19 screen from the dashboard banner after sign-in and walks its sections. The
 * information page has a question that expands to its answer. The mental-health page has a
 * careline number that starts the dialer. The links page lists entries from the server that open
 * in a browser. Page changes are checked through the ViewPager's current item and through the
 * intents the app starts.
 */
package com.dalvovia.azcare4me.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.covid19.Covid19Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The COVID-19 pages from the dashboard's banner: general information with its answers, mental
 * health with the careline, and the server's useful links.
 */
public class Covid19Test extends AppTestBase {

    private static Covid19Activity openCovid19() {
        MainActivity main = signIn();
        View root = main.getWindow().getDecorView();
        // The banner's button works once the dashboard has loaded.
        MainLooperWait.until("the COVID-19 banner", TIMEOUT_MS, () -> find(root, "Learn more") != null
                && find(root, "Learn more").hasOnClickListeners());
        find(root, "Learn more").performClick();
        return next(Covid19Activity.class);
    }

    @Test
    public void informationPagesFollowTheCards() {
        Covid19Activity covid = openCovid19();
        View root = covid.getWindow().getDecorView();
        waitForText(root, "What are the common symptoms?");
        String symptoms = covid.getString(R.string.covid_expandable1);
        // The answer stays hidden until its question is clicked, so it must be absent first.
        assertFalse(texts(root).contains(symptoms));
        click(root, "What are the common symptoms?");
        assertShown(root, symptoms);

        covid.findViewById(R.id.layout_covid_health_cl).performClick();

        waitForText(root, "Careline");
        // The mental-health card moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) covid.findViewById(R.id.viewpager)).getCurrentItem());
        click(root, "Careline");
        String number = covid.getString(R.string.careline_text_phone_1);
        // Earlier started activities are cleared so the next one read is the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(root, number);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // The number reaches the dialer as a tel URI whose scheme-specific part equals the string
        // resource.
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void usefulLinksComeFromTheServerAndOpenInTheBrowser() {
        Covid19Activity covid = openCovid19();
        View root = covid.getWindow().getDecorView();

        covid.findViewById(R.id.layout_covid_link_cl).performClick();
        waitForText(root, "World Health Organization");
        assertShown(root, "Local updates, vaccination and testing.");
        click(root, "World Health Organization");

        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] opened = new Intent[1];
        // The link opens only after the click is handled, so started activities are polled until
        // one appears.
        MainLooperWait.until("the link opened", TIMEOUT_MS, () -> {
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertNotNull(opened[0].getData());
        // This URL comes from the server's link list, not from the app's resources.
        assertEquals("https://www.who.int/emergencies/diseases/novel-coronavirus-2019", opened[0].getData().toString());
    }
}
