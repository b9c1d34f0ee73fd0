/*
 * Drawer fragment that shows Menu entries in a ListView and turns a tapped entry's code into a
 * page change. onCreateView inflates the layout, binds the views with ButterKnife and runs init,
 * which attaches an adapter over the shared menuList. addListAdapter then replaces that list's
 * contents. A tap calls setResultData. Inside MainActivity this switches the page and closes the
 * drawer; in any other activity it returns the code as a result and finishes. updateUI fills the
 * name and loads the profile photo. Views must be bound before updateUI, and init must run before
 * addListAdapter, because menuList is only created there.
 */
package com.dalvovia.azcare4me.view.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.Menu;
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.widget.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/*
 * 主目錄介面
 * ListView
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Built once; init skips creating it again when the view is recreated, so the menu entries
     * survive onDestroyView and a later onCreateView.
     */
    private NavigationDrawerItemAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. addListAdapter changes it in place, so the adapter sees
     * every update without being replaced.
     */
    private ArrayList<Menu> menuList;
    /**
     * Extra key under which setResultData returns the tapped code to a host that is not
     * MainActivity.
     */
    public static final String TRACKER_NAV = "tracker_nav";
    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView sets all the bound view fields
     * back to null.
     */
    public Unbinder unbinder;
    @BindView(R.id.user_img)
    public CircleImageView userImg;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.fragment_navigation_drawer_name)
    public TextView name_tv;
    @BindView(R.id.icon)
    public ImageView userProfileImg;

    private String[] defaultMenuItems = {"Home", "My Profile", "HealthTips", "Challenge", "Tracker", "Foodsnap", "Health Result", "Health Coach", "Forum", "Rewards"};
    private ArrayList<String> drawerItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Binding must come before init, because init reads lv.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why the photo callback in updateUI checks
        // userProfileImg before using it.
        unbinder.unbind();
    }

    private void init() {
        if (mAdapter == null) {
            menuList = new ArrayList<>();
            mAdapter = new NavigationDrawerItemAdapter(getActivity(), menuList);
        }

        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The position indexes menuList directly, which works because the adapter wraps
                // this same list object.
                if (menuList != null && menuList.size() > 0) {
                    setResultData(menuList.get(i).getAccessRightAbbreviationName());
                }

            }
        });
    }

    /**
     * Replaces the entries: clear, then add all, then redraw. This throws if called before init
     * has created menuList. Passing menuList itself empties it, because the clear runs before the
     * copy.
     */
    public void addListAdapter(ArrayList<Menu> menuList2) {
        if (menuList.size() > 0) {
            menuList.clear();
        }

        menuList.addAll(menuList2);

        mAdapter.notifyDataSetChanged();
    }


    /**
     * Maps a menu code to a MainActivity page constant and closes the drawer. A null code goes to
     * the dashboard; an unlisted code does nothing and leaves the drawer open. For example,
     * "DBM-5" opens APPOINTMENT_PAGE here, while the dashboard tile sends 6 for the same code.
     */
    public void setResultData(String code) {

        if (getActivity() instanceof MainActivity) {
            if (code == null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.initMainLayoutTransition(MainActivity.DASHBOARD_PAGE);
                mainActivity.drawerClose();
            } else if (code.equals("DBM-1")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.MY_PROFILE_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-2")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.FOODSNAP_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-3")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PURCHASE_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-4")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.HEALTH_TIPS_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-5")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.APPOINTMENT_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-6")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.TRACKER_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-7")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.NOTIFICATION_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-8")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PROGRAM_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-9")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.REDEMPTION_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-10")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IMESSAGE_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-11")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IENQUIRY_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-12")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IREMIND_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            } else if (code.equals("DBM-13")) {
                ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.CONTACTUS_PAGE);
                ((MainActivity) getActivity()).drawerClose();
            }
        } else {
            // Any host other than MainActivity gets the raw code, possibly null, under TRACKER_NAV
            // with RESULT_OK, and is finished.
            Intent intent = new Intent();
            intent.putExtra(TRACKER_NAV, code);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /*
     * 姓名及照片
     */
    public void updateUI() {
        // The name is set from UserUtil before the stored dashboard JSON is checked, so it shows
        // even when no profile is saved.
        name_tv.setText(UserUtil.getUsername(getContext()));

        if (UserUtil.getDashboard(getActivity()) != null) {
            Profile profile = Profile.fromJson(UserUtil.getDashboard(getActivity()));
            name_tv.setText(UserUtil.getUsername(this.getContext()));
            if (!TextUtils.isEmpty(profile.getPhoto())) {
                // Ion downloads the photo URL as a bitmap and shows the default profile image
                // while loading and on error.
                Ion.with(getActivity()).load(profile.getPhoto())
                    .withBitmap()
                    .smartSize(true)
                    .placeholder(R.drawable.az_profile)
                    .error(R.drawable.az_profile)
                    .asBitmap()
                    .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap bitmap) {
                            // The download finishes later, so the fragment may be detached or its
                            // views unbound by then; in either case the result is dropped.
                            if (bitmap != null && getActivity() != null && userProfileImg != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as PNG bytes so Glide can load it with
                                // circle cropping and the same placeholder and error images.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.drawable.az_profile);
                                options.error(R.drawable.az_profile);
                                options.circleCrop();

                                Glide.with(getActivity()).load(stream.toByteArray())
                                        .apply(options).into(userProfileImg);
                            }


                        }
                    });
            }
        }

    }
}
