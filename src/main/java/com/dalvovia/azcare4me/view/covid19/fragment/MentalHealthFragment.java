/*
 * Shows three collapsible sections as an accordion and turns contact entries into actions. Each
 * title row's listener either collapses its own open section, or opens it while collapsing the
 * other two. Opening also updates title text colour and arrow selection, and for the second title
 * its background. Contact text views either open the dialer with their text as the number or open
 * a wa.me link built from it, and four website text views get link handling. All wiring happens in
 * onCreateView through the binding kept in a field, which the listeners read again when clicked.
 */
package com.dalvovia.azcare4me.view.covid19.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentMentalHealthBinding;

public class MentalHealthFragment extends Fragment {

    private FragmentMentalHealthBinding binding;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads the arguments.
     */
    public static MentalHealthFragment newInstance() {
        MentalHealthFragment fragment = new MentalHealthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets a title's text colour: true gives black, used for closed titles, while false gives the
     * az_default colour used when section 1 or 3 opens. API 23 and later use the getColor overload
     * that takes a theme, passed null here; older versions fall back to the single-argument form.
     */
    public final void applyTitleTextColor(TextView textView, boolean lightMode) {
        if (lightMode)
            textView.setTextColor(Color.BLACK);
        else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textView.setTextColor(getResources().getColor(R.color.az_default, null));
        else
            textView.setTextColor(getResources().getColor(R.color.az_default));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every listener below reads it again at click
        // time, not just during creation.
        binding = (FragmentMentalHealthBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mental_health, container, false);
        View view = binding.getRoot();
        binding.layoutTitle1.textTitle.setText("Coping with stress during the 2019-nCoV outbreak");
        binding.layoutTitle2.textTitle.setText("For Parents");
        binding.layoutTitle3.textTitle.setText("Careline");

        // Only the second title's arrow image is replaced here; the other two keep whatever their
        // layout sets.
        binding.layoutTitle2.imageArrow.setImageResource(R.drawable.az_arrow_expandable_white);
        binding.layoutTitle1.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking an open section only closes it and resets its own title; nothing else
                // changes, so all three sections can end up closed.
                if(binding.expandableLayout1.isExpanded()) {
                    binding.expandableLayout1.collapse();
                    binding.layoutTitle1.imageArrow.setSelected(false);
                    applyTitleTextColor(binding.layoutTitle1.textTitle, true);
                }
                else {
                    // Opening section 1: its title gets the accent colour and the other two go
                    // black.
                    applyTitleTextColor(binding.layoutTitle1.textTitle, false);
                    applyTitleTextColor(binding.layoutTitle2.textTitle, true);
                    applyTitleTextColor(binding.layoutTitle3.textTitle, true);

                    // Section 2 colours its own row background when open, so opening another
                    // section must reset it to white; sections 1 and 3 never change their
                    // backgrounds.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);

                    // After these three calls exactly one section is expanded, which keeps the
                    // rule that at most one is open at a time.
                    binding.expandableLayout1.expand();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.collapse();

                    // The arrow's selected flag follows the expanded section, so only the open
                    // section's arrow is selected.
                    binding.layoutTitle1.imageArrow.setSelected(true);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(false);

                }

            }
        });
        // Section 2 is styled apart from the others: when open it shows white text on an
        // az_default_light background rather than accent-coloured text.
        binding.layoutTitle2.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.expandableLayout2.isExpanded()) {
                    binding.expandableLayout2.collapse();
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    // Closing restores a white background and black text, the same look the other
                    // two handlers give section 2 when they open their own section.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);
                    applyTitleTextColor(binding.layoutTitle2.textTitle, true);
                }
                else {
                    binding.layoutTitle2.textTitle.setTextColor(Color.WHITE);
                    // ContextCompat.getColor needs a Context, so getActivity must be non-null,
                    // which holds while the fragment is attached and its view receives clicks.
                    binding.layoutTitle2.layout.setBackgroundColor(
                            ContextCompat.getColor(getActivity(), R.color.az_default_light));

                    applyTitleTextColor(binding.layoutTitle1.textTitle, true);
                    applyTitleTextColor(binding.layoutTitle3.textTitle, true);

                    // Same one-open rule as section 1: this section expands and the other two
                    // collapse.
                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.expand();
                    binding.expandableLayout3.collapse();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(true);
                    binding.layoutTitle3.imageArrow.setSelected(false);

                }

            }
        });
        binding.layoutTitle3.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing section 3 mirrors section 1: collapse, deselect its arrow, black title.
                if(binding.expandableLayout3.isExpanded()) {
                    binding.expandableLayout3.collapse();
                    binding.layoutTitle3.imageArrow.setSelected(false);
                    applyTitleTextColor(binding.layoutTitle3.textTitle, true);
                }
                else {
                    applyTitleTextColor(binding.layoutTitle1.textTitle, true);
                    applyTitleTextColor(binding.layoutTitle2.textTitle, true);
                    applyTitleTextColor(binding.layoutTitle3.textTitle, false);


                    // Resets section 2's background for the same reason as in the first handler.
                    binding.layoutTitle2.layout.setBackgroundColor(Color.WHITE);

                    binding.expandableLayout1.collapse();
                    binding.expandableLayout2.collapse();
                    binding.expandableLayout3.expand();

                    binding.layoutTitle1.imageArrow.setSelected(false);
                    binding.layoutTitle2.imageArrow.setSelected(false);
                    binding.layoutTitle3.imageArrow.setSelected(true);

                }

            }
        });

        // Entries 1, 3, 4 and 7 through 11 share this dial pattern, and the shown text is the
        // number, so editing the text changes what is dialled.
        binding.layoutContent3.textPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone1.getText().toString();
                // ACTION_DIAL only fills in the dialer without placing a call. Uri.fromParts
                // encodes the text, so a character such as '#' stays part of the number instead of
                // starting a fragment.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app able to dial, the exception is printed and the tap has no
                    // visible effect.
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone2.getText().toString();
                // Uri.parse does not encode, so any spaces or dashes in the text become part of
                // the URL path as they are.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + phone));
                startActivity(intent);
            }
        });
        binding.layoutContent3.textPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone3.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone4.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone5.getText().toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + phone));
                startActivity(intent);
            }
        });
        binding.layoutContent3.textPhone6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone6.getText().toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + phone));
                startActivity(intent);
            }
        });
        binding.layoutContent3.textPhone7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone7.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone8.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone9.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone10.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.layoutContent3.textPhone11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.layoutContent3.textPhone11.getText().toString();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // LinkMovementMethod makes link spans in these text views respond to taps; without it the
        // links would be drawn but would not react.
        binding.layoutContent3.website1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website4.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

}
