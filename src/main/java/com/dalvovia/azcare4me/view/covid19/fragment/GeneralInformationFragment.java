/*
 * Builds a COVID-19 information screen with a WebView that loads a remote page and seven question
 * titles, each toggling an expandable answer section. onCreateView inflates the layout into the
 * binding field, configures the WebView, then wires one click listener per title. Opening a
 * section collapses the other six, resets their title colours, and selects only the clicked arrow.
 * Titles 2, 4 and 6 use a white arrow and, when open, white text on a light accent background; the
 * others switch to the accent text colour through setTitleColor. Answers 6 and 7 get clickable
 * spans at fixed character offsets that open web pages outside the app.
 */
package com.dalvovia.azcare4me.view.covid19.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentGeneralInformationBinding;

/**
 * Holds no state beyond the binding; all behaviour is wired in onCreateView, and the listeners
 * installed there read and write the binding's views directly whenever a title is tapped.
 */
public class GeneralInformationFragment extends Fragment {
    /**
     * Assigned in onCreateView before any listener is registered, and read by every click
     * listener, since each anonymous listener reaches it through the enclosing fragment rather
     * than through a captured local.
     */
    private FragmentGeneralInformationBinding binding;

    /**
     * Attaches an empty Bundle as arguments, so getArguments() on an instance made here returns a
     * non-null bundle with no keys.
     */
    public static GeneralInformationFragment newInstance() {
        GeneralInformationFragment fragment = new GeneralInformationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Colours a title black by default, or with the accent colour when its section is opened.
     */
    public final void setTitleColor(TextView textView, boolean isDefault) {
        // True gives plain black; false gives the accent resource colour, which the listeners use
        // for the opened title of sections 1, 3, 5 and 7.
        if (isDefault) {
            textView.setTextColor(Color.BLACK);
        } else {
            // Resources.getColor(int, Theme) exists only from API 23, and the null theme resolves
            // the colour without theme attributes; older devices use the one-argument form
            // deprecated at that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(getResources().getColor(R.color.az_default, null));
            } else {
                textView.setTextColor(getResources().getColor(R.color.az_default));
            }
        }
    }

    /**
     * Runs each time the fragment's view is created, replacing the binding field and registering
     * every listener and span again on the new views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // framework adds the returned root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_information, container, false);
        View view = binding.getRoot();

        // JavaScript is enabled so the loaded page can run its scripts; wide viewport with
        // overview mode lets the page use its own viewport width and start zoomed out to fit the
        // WebView.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { }

            @Override
            public void onPageFinished(WebView view, String url) { }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after starting the ACTION_VIEW intent stops the WebView from
                // loading the URL itself, so links the page follows are handed to whatever
                // external app handles them while the WebView stays on its page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });

        // Loading is asynchronous; the method goes on to set up the sections and returns the view
        // before the page finishes.
        binding.webview.loadUrl("https://www.coronatracker.com/iframe/live-stats/");

        // Each layoutTitleN is paired with expandableLayoutN by index in the listeners below, so
        // the order of these texts decides which answer each title opens.
        binding.layoutTitle1.textTitle.setText("What are the common symptoms?");
        binding.layoutTitle2.textTitle.setText("How does COVID-19 spreads?");
        binding.layoutTitle3.textTitle.setText("How long does it takes to develop symptoms?");
        binding.layoutTitle4.textTitle.setText("How can I protect myself?");
        binding.layoutTitle5.textTitle.setText("Who is at most risk for COVID-19?");
        binding.layoutTitle6.textTitle.setText("Is there a treatment for COVID-19?");
        binding.layoutTitle7.textTitle.setText("Is there a Covid-19 vaccine?");

        // Only titles 2, 4 and 6 get the white arrow, matching the listeners that give those three
        // a tinted background with white text when open; the other arrows keep the layout's image.
        binding.layoutTitle2.imageArrow.setImageResource(R.drawable.az_arrow_expandable_white);
        binding.layoutTitle4.imageArrow.setImageResource(R.drawable.az_arrow_expandable_white);
        binding.layoutTitle6.imageArrow.setImageResource(R.drawable.az_arrow_expandable_white);

        // Every title listener follows the same toggle. If its own section is open, it collapses
        // only that section, deselects its arrow and restores its title, leaving the rest alone.
        // Otherwise it styles its own title as open, resets the six other titles to black and the
        // tinted titles to white, collapses every other section, expands its own and selects only
        // its own arrow, so after an open exactly one section is expanded.
        binding.layoutTitle1.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout1.isExpanded()) {
                    binding.expandableLayout1.collapse();
                    binding.layoutTitle1.imageArrow.setSelected(false);
                    setTitleColor(binding.layoutTitle1.textTitle, true);
                } else {
                    // Section 1 is untinted, so opening it only recolours the text to the accent
                    // through setTitleColor(false); its background is never changed.
                    setTitleColor(binding.layoutTitle1.textTitle, false);

                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    // Only titles 2, 4 and 6 are reset to white because only they are ever tinted;
                    // titles 1, 3, 5 and 7 never change background.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    // Every other section is collapsed without checking its state, so the handler
                    // needs no record of which section was open before.
                    binding.expandableLayout1.expand();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.collapse();

                    // Only the opened section's arrow is left selected, mirroring the expand and
                    // collapse calls above.
                    binding.layoutTitle1.imageArrow.setSelected(true);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        binding.layoutTitle2.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing a tinted section must also restore its white background, unlike
                // sections 1, 3, 5 and 7, whose collapse branch only resets text colour and arrow.
                if (binding.expandableLayout2.isExpanded()) {
                    binding.expandableLayout2.collapse();
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                } else {
                    // White is set directly rather than through setTitleColor, whose false branch
                    // would give the accent colour instead of white on the tinted background.
                    binding.layoutTitle2.textTitle.setTextColor(Color.WHITE);
                    // getActivity() is passed to ContextCompat.getColor as the colour's
                    // context.
                    binding.layoutTitle2.layout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.az_default_light));

                    // Title 2 is left out of this reset because it was just styled above;
                    // including it would turn its text black again.
                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    // Only 4 and 6 are whitened here; title 2 keeps the tint applied above.
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.expand();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(true);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        // Untinted section with the same pattern as section 1, indexed to 3.
        binding.layoutTitle3.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout3.isExpanded()) {
                    binding.expandableLayout3.collapse();
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                } else {
                    // The accent colour is applied before the other titles are reset; since title
                    // 3 is not in the reset list, the order cannot overwrite it.
                    setTitleColor(binding.layoutTitle3.textTitle, false);

                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.expand();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(true);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        // Tinted section with the same pattern as section 2, indexed to 4.
        binding.layoutTitle4.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout4.isExpanded()) {
                    binding.expandableLayout4.collapse();
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                } else {
                    binding.layoutTitle4.textTitle.setTextColor(Color.WHITE);
                    // ContextCompat.getColor picks the right platform call for the API level
                    // itself, so no version branch is needed here, unlike in setTitleColor.
                    binding.layoutTitle4.layout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.az_default_light));

                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    // Title 4's own background is left tinted; only 2 and 6 are cleared.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.expand();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(true);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        // Untinted section with the same pattern as section 1, indexed to 5.
        binding.layoutTitle5.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout5.isExpanded()) {
                    binding.expandableLayout5.collapse();
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                } else {
                    setTitleColor(binding.layoutTitle5.textTitle, false);

                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.expand();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(true);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        // Tinted section with the same pattern as section 2, indexed to 6.
        binding.layoutTitle6.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout6.isExpanded()) {
                    binding.expandableLayout6.collapse();
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);
                    setTitleColor(binding.layoutTitle6.textTitle, true);
                } else {
                    binding.layoutTitle6.textTitle.setTextColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.az_default_light));

                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle7.textTitle, true);

                    // Title 6's own background is left tinted; only 2 and 4 are cleared.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.expand();
                    binding.expandableLayout7.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(true);
                    binding.layoutTitle7.imageArrow.setSelected(false);
                }
            }
        });

        // Untinted section with the same pattern as section 1, indexed to 7; its open branch still
        // clears all three tinted backgrounds.
        binding.layoutTitle7.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout7.isExpanded()) {
                    binding.expandableLayout7.collapse();
                    binding.layoutTitle7.imageArrow.setSelected(false);
                    setTitleColor(binding.layoutTitle7.textTitle, true);
                } else {
                    setTitleColor(binding.layoutTitle7.textTitle, false);

                    setTitleColor(binding.layoutTitle1.textTitle, true);
                    setTitleColor(binding.layoutTitle2.textTitle, true);
                    setTitleColor(binding.layoutTitle3.textTitle, true);
                    setTitleColor(binding.layoutTitle4.textTitle, true);
                    setTitleColor(binding.layoutTitle5.textTitle, true);
                    setTitleColor(binding.layoutTitle6.textTitle, true);

                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle4.layout.setBackgroundColor(Color.WHITE);
                    binding.layoutTitle6.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();
                    binding.expandableLayout4.collapse();
                    binding.expandableLayout5.collapse();
                    binding.expandableLayout6.collapse();
                    binding.expandableLayout7.expand();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    binding.layoutTitle4.imageArrow.setSelected(false);
                    binding.layoutTitle5.imageArrow.setSelected(false);
                    binding.layoutTitle6.imageArrow.setSelected(false);
                    binding.layoutTitle7.imageArrow.setSelected(true);
                }
            }
        });

        // Each span starts an ACTION_VIEW intent for a fixed web address, so tapping the linked
        // words opens it in whatever app handles the link, outside this screen.
        ClickableSpan hydroxychloroquineClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.who.int/emergencies/diseases/novel-coronavirus-2019/question-and-answers-hub/q-a-detail/q-a-hydroxychloroquine-and-covid-19"));
                startActivity(intent);
            }
        };

        ClickableSpan dexamethasoneClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.who.int/emergencies/diseases/novel-coronavirus-2019/question-and-answers-hub/q-a-detail/coronavirus-disease-covid-19-dexamethasone"));
                startActivity(intent);
            }
        };

        ClickableSpan solidarityTrialClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.who.int/news/item/15-10-2020-solidarity-therapeutics-trial-produces-conclusive-evidence-on-the-effectiveness-of-repurposed-drugs-for-covid-19-in-record-time"));
                startActivity(intent);
            }
        };

        // Span offsets match the link words inside the string resource text
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.covid_expandable6));
        // End offsets are exclusive: 481 to 495 marks 14 characters, 641 to 663 marks 22 and 908
        // to 922 marks 14. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
        // link. If the resource text is shorter than an end offset, setSpan throws
        // IndexOutOfBoundsException, and editing text before a link shifts which characters it
        // covers.
        spannableString.setSpan(hydroxychloroquineClickableSpan, 481, 495, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(dexamethasoneClickableSpan, 641, 663, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(solidarityTrialClickableSpan, 908, 922, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.layoutContent6.textView10.setText(spannableString);
        // Without LinkMovementMethod the spans would be drawn, but taps would not reach their
        // onClick.
        binding.layoutContent6.textView10.setMovementMethod(LinkMovementMethod.getInstance());

        // Reassigning the local only rebinds the variable; textView10 keeps the SpannableString
        // already passed to it.
        spannableString = new SpannableString(getContext().getString(R.string.covid_expandable7));
        // 144 to 158 covers 14 characters of the section 7 text, under the same exclusive-end
        // offset rules as the section 6 links.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cdc.gov/coronavirus/2019-ncov/vaccines/different-vaccines.html"));
                startActivity(intent);
            }
        }, 144, 158, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.layoutContent7.textView.setText(spannableString);
        // Same movement method as section 6, so the single link responds to taps.
        binding.layoutContent7.textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Returns the binding's root, which carries every listener and span set up in this method.
        return view;
    }
}
