/*
 * Builds the partner list screen from the club's Partner records in Parse. The constructor sets
 * the action bar, attaches a PartnersAdapter and a header view to the list, and starts a
 * background query for the current club's partners sorted by category. The query callback walks
 * the sorted results and adds a category row each time the category changes, then an item row.
 * Each item row carries a map of the partner's fields, with empty strings for missing ones, and a
 * tap handler that opens PartnerDetailActivity with that map. The progress flag starts true and is
 * cleared at the end of the callback, whether the query failed or not.
 */
package com.rensalor.gfccernay.viewmodel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.view.View;

import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.databinding.ActivityPartnersInfoBinding;
import com.rensalor.gfccernay.utils.ParseUtility;
import com.rensalor.gfccernay.utils.ViewUtility;
import com.rensalor.gfccernay.view.activity.PartnerDetailActivity;
import com.rensalor.gfccernay.view.activity.PartnersInfoActivity;
import com.rensalor.gfccernay.view.adapters.PartnersAdapter;
import com.rensalor.gfccernay.viewmodel.ViewModelBase;
import com.rensalor.gfccernay.viewmodel.items.PartnersItem;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.List;

public class PartnersInfoViewModel extends ViewModelBase
{
    public static int REQUEST_PHONE = 0;

    public final static String EXTRA_PARTNER_DETAIL = "EXTRA_PARTNER_DETAIL";

    /**
     * Bound to the layout's spinner; it stays true until the query callback has run.
     */
    public ObservableBoolean isProgressbarVisible = new ObservableBoolean(true);
    final PartnersAdapter adapter;
    /**
     * Last successful query result; it is left unset when the query fails.
     */
    List<ParseObject> mlistPartners;
    final Handler handler = new Handler();
    static final int RESULT_ACTIVITIES = 0;

    public PartnersInfoViewModel(Context context, ViewDataBinding binding) {
        super(context, binding);

        // The context must be a PartnersInfoActivity and the binding an
        // ActivityPartnersInfoBinding, or these casts throw ClassCastException.
        final PartnersInfoActivity activity = (PartnersInfoActivity) this.mContext;
        final ActivityPartnersInfoBinding partnersBinding = (ActivityPartnersInfoBinding) this.mBinding;

        ViewUtility.createActionBar(this.mContext, this.mContext.getString(R.string.partners_title), true);

        // Show the progress bar while the list loads
        isProgressbarVisible.set(true);

        // The list shows this view instead of rows when it has nothing to display.
        partnersBinding.partnersList.setEmptyView(partnersBinding.partnersListContainer.findViewById(android.R.id.empty));

        adapter = new PartnersAdapter(this.mContext);
        partnersBinding.partnersList.setAdapter(adapter);

        // Inflated with no parent and added as a ListView header, so it sits at list position 0,
        // ahead of every adapter row.
        final View view = activity.getLayoutInflater().inflate(R.layout.list_item_partners_header, null);
        partnersBinding.partnersList.addHeaderView(view);

        ParseQuery<ParseObject> query = ParseQuery.getQuery("Partner");

        // Only partners whose club field equals the value from ParseUtility.getClub are fetched.
        query.whereEqualTo("club", ParseUtility.getClub(activity));
        // Sorting by category puts equal categories next to each other, which the header grouping
        // in the callback relies on; at most 1000 partners come back.
        query.orderByAscending("category")
                .setLimit(1000)
                .findInBackground(new FindCallback<ParseObject>() {
                    @Override
                    public void done(List<ParseObject> list, ParseException e) {
                        if (e == null) {
                            mlistPartners = list;

                            // Starting from an empty string means leading partners with an empty
                            // category get no header row. For categories "", "Food", "Food",
                            // "Sport", headers are added only for Food and Sport.
                            String lastCateg = "";
                            for (int i = 0; i < mlistPartners.size(); i++) {
                                ParseObject item = mlistPartners.get(i);

                                // A partner with no category is grouped under an empty one, as
                                // the missing fields below are.
                                String groupHeader = item.getString("category") != null ? item.getString("category") : "";
                                // A header is added only when the category differs from the
                                // previous partner's, so each run of equal categories gets exactly
                                // one header.
                                if (!lastCateg.equals(groupHeader)) {
                                    lastCateg = groupHeader;
                                    adapter.addCategory(new PartnersItem(lastCateg));
                                }

                                String name = "";
                                if (item.getString("name") != null) {
                                    name = item.getString("name");
                                }

                                String facebook = "";
                                if (item.getString("facebook") != null) {
                                    facebook = item.getString("facebook");
                                }

                                String website = "";
                                if (item.getString("website") != null) {
                                    website = item.getString("website");
                                }

                                String phone = "";
                                if (item.getString("phone") != null) {
                                    phone = item.getString("phone");
                                }

                                String description = "";
                                if (item.getString("offer") != null)
                                    description = item.getString("offer");
                                String adress = "";
                                if (item.getString("address") != null) {
                                    adress = item.getString("address");
                                }

                                // The keys are the Parse field names; the detail screen receives
                                // this map, and "offer" holds the description text.
                                HashMap<String, String> partnerDico = new HashMap<String, String>();
                                partnerDico.put("name", name);
                                partnerDico.put("offer", description);
                                partnerDico.put("facebook", facebook);
                                partnerDico.put("phone", phone);
                                partnerDico.put("website", website);
                                partnerDico.put("address", adress);

                                adapter.addItem(new PartnersItem(name, partnerDico, new PartnersItem.OnTapHandler() {
                                    @Override
                                    public void showPartnerDetail(View v, HashMap partner) {
                                        // mAlpha comes from ViewModelBase and animates the tapped
                                        // row before the detail screen opens.
                                        v.startAnimation(mAlpha);
                                        Intent intent = new Intent(PartnersInfoViewModel.this.mContext, PartnerDetailActivity.class);
                                        // HashMap is Serializable, so the whole map travels in the
                                        // intent under EXTRA_PARTNER_DETAIL.
                                        intent.putExtra(PartnersInfoViewModel.EXTRA_PARTNER_DETAIL, partner);
                                        activity.startActivity(intent);
                                    }
                                }));

                            }
                        }

                        // Runs on success and on failure alike, so a failed query leaves the list
                        // without partner rows but still hides the spinner.
                        isProgressbarVisible.set(false);
                    }
                });

    }


    @Override
    public void onReceiveResults(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void dispose() {
    }

}
