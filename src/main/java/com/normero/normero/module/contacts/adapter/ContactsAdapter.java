/*
 * Shows contacts in a RecyclerView, with an optional header and footer handled by
 * BaseRecyclerAdapter. The adapter keeps its own working copy of a ContactsData list. An observer
 * registered on the adapter itself reacts to every notification by calling reloadData. That
 * refills the copy from the data source, except when the notification came from the filter, which
 * leaves its result in place through the filtered flag. Rows are grouped by the first letter of
 * their pinyin name. Each row gets a listener that opens a chat through IMManager.
 */
package com.normero.normero.module.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.lib.account.UserInfo;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsAdapter extends BaseRecyclerAdapter {

    private static final String FILE_NAME = "ContactsAdapter.java";

    private LayoutInflater layoutInflater;

    private ContactsData dataSource;
    private Activity activity;
    private ContactsFilter filter;
    /**
     * Set by publishResults just before notifyDataSetChanged and cleared by reloadData, so only
     * the notification raised by the filter keeps the filtered list.
     */
    private boolean filtered = false;

    /**
     * Indexed by content position; header rows are not counted here.
     */
    private List<ContactsModel> contacts;
    private ContactsDataObserver dataObserver;

    public ContactsAdapter(Activity activity, ContactsData dataSource, View headerView, View footerView) {

        super(headerView, footerView);

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dataSource = dataSource;
        this.contacts = new ArrayList<>();
        // Copies the current contents; dataSource must be non-null at this point, even though
        // reloadData checks for null.
        this.contacts.addAll(this.dataSource.getContacts());
        this.activity = activity;
        dataObserver = new ContactsDataObserver(this);
        // Registering on itself routes every notify call, including notifyDataSetChanged from the
        // filter, into reloadData.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Returns without action when the user has no ring id, or when checkImPermission returns true.
     * A chat opens only when the login check returns false.
     */
    void onContactClick(UserInfo user, View sender) {
        if (TextUtils.isEmpty(user.ring_id)) {
            return;
        }
        if (checkImPermission()) {
            return;
        }

        IMManager.startChat(activity, user);
    }

    private void reloadData() {
        // The filter's own notification leaves its result in contacts; any later one (a refresh)
        // reloads from the data source.
        if (!filtered) {
            if (dataSource != null) {
                contacts.clear();
                contacts.addAll(dataSource.getContacts());
            }
        }
        filtered = false;
    }

    /**
     * Returns a content index, not an adapter position, so callers must add one when a header is
     * shown. For example, with pinyin names "an" and "bo", section 'B' returns 1, and a letter
     * with no match returns -1.
     */
    public int getPositionForLetter(int section) {
        for (int i = 0; i < getContentCount(); i++) {
            String l = contacts.get(i).ping_ying_name.toUpperCase(Locale.CHINESE);
            char firstChar = l.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected CommonViewHolder createContentHolder(ViewGroup parent, int contentType) {
        // The content type is ignored; every contact row uses the same layout.
        View convertView = layoutInflater.inflate(R.layout.contacts_tab_list_item, parent, false);
        return new ContactViewHolder(convertView);
    }

    @Override
    protected void bindContentHolder(CommonViewHolder holder, int position) {
        if (holder == null || !(holder instanceof ContactViewHolder)) {
            return;
        }
        ContactViewHolder contactViewHolder = ((ContactViewHolder) holder);

        if (contacts == null || contacts.size() == 0) {
            return;
        }

        // The position was already shifted past the header by bindHolder.
        ContactsModel bean = contacts.get(position);
        ContactsModel preBean = null;
        if (position > 0) {
            preBean = contacts.get(position - 1);
        }

        // Sections stay empty strings when the pinyin name is null or empty, so such rows share
        // one empty tag.
        String preSection = "";
        String curSection = "";
        if (preBean != null) {
            String pinyin = preBean.ping_ying_name;
            if (!TextUtils.isEmpty(pinyin)) {
                preSection = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1);
            }
        }

        if (bean != null) {
            String pinyin = bean.ping_ying_name;
            if (!TextUtils.isEmpty(pinyin)) {
                curSection = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1);
            }
        }

        // The letter tag appears on the first row and wherever the letter changes. For example,
        // with "li", "liu" and "ma" it shows on rows 0 and 2 only.
        if (preBean == null || !preSection.equals(curSection)) {
            contactViewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            contactViewHolder.tagView.setVisibility(View.GONE);
        }
        contactViewHolder.tagView.setText(curSection);

        // The else branch resets every field, so a recycled row never keeps the previous contact's
        // data.
        UserInfo user = (bean == null) ? null : bean.user;
        if (user != null) {
            ImageLoaderManager.getInstance().loadUrlCircle(activity, user.user_img, R.drawable.login_logo, R.drawable.login_logo, contactViewHolder.avatarView);
            contactViewHolder.nameView.setText(user.user_name);
            contactViewHolder.jobView.setText(user.institution_name);
            contactViewHolder.abilityView.setText(user.post);
            holder.itemView.setTag(bean);
        } else {
            ImageLoaderManager.getInstance().loadUrlCircle(activity, "", R.drawable.login_logo, R.drawable.login_logo, contactViewHolder.avatarView);
            contactViewHolder.nameView.setText("");
            contactViewHolder.jobView.setText("");
            contactViewHolder.abilityView.setText("");
            holder.itemView.setTag(null);
        }
        // A new listener is made on each bind, so it always carries the user now shown in this
        // row, which can be null.
        holder.itemView.setOnClickListener(ItemClickListener.create(this, user));
    }

    @Override
    protected int getContentCount() {
        return contacts == null ? 0 : contacts.size();
    }

    /**
     * Returns LoginRequiredChecker.checkLogin for the activity; onContactClick stops when this is
     * true.
     */
    public boolean checkImPermission() {
        LoginRequiredChecker checker = new LoginRequiredChecker();
        return checker.checkLogin(activity);
    }

    /**
     * Created once and reused. It reads from the same ContactsData as the adapter.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactsFilter(dataSource);
        }
        return filter;
    }

    private class ContactsFilter extends Filter {

        private ContactsData dataSource;

        ContactsFilter(ContactsData dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(constraint)) {
                results.values = dataSource.getContacts();
                results.count = dataSource.getContacts().size();
            } else {
                String key = constraint.toString();
                int nCount = dataSource.getContacts().size();
                List<ContactsModel> filterResults = new ArrayList<>();
                for (int i = 0; i < nCount; ++i) {
                    ContactsModel model = dataSource.getContact(i);
                    String sName = model.user_name;
                    if (!TextUtils.isEmpty(sName) && sName.contains(key)) {
                        filterResults.add(model);
                    }
                }
                results.values = filterResults;
                results.count = filterResults.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the working copy and sets filtered before notifying, so the observer's
            // reloadData keeps this result and then clears the flag.
            contacts.clear();
            if (results != null && results.values != null) {
                // addAll copies the elements, so later changes to the source list do not show
                // until the next reload.
                contacts.addAll((List<ContactsModel>) results.values);
            }
            filtered = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up its child views once in the constructor; binding then uses the fields directly.
     */
    private static class ContactViewHolder extends CommonViewHolder {

        TextView tagView;
        ImageView avatarView;
        TextView nameView;
        TextView jobView;
        TextView abilityView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tagView = (TextView) itemView.findViewById(R.id.tv_contact_tag);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_contact_avatar);
            nameView = (TextView) itemView.findViewById(R.id.iv_contact_username);
            jobView = (TextView) itemView.findViewById(R.id.iv_contact_job);
            abilityView = (TextView) itemView.findViewById(R.id.iv_contact_ability);
        }
    }

    /**
     * Holds a mutable list. getContacts returns that same list, so callers fill it and then notify
     * the adapter to refresh the working copy.
     */
    public static class ContactsData {
        private List<ContactsModel> contacts = new ArrayList<>();

        /**
         * Returns null for an index outside the list instead of throwing.
         */
        public ContactsModel getContact(int index) {
            if (index < 0 || index >= contacts.size()) {
                return null;
            }
            return contacts.get(index);
        }

        public List<ContactsModel> getContacts() {
            return contacts;
        }

    }

    /**
     * Every kind of change, whatever its range, triggers a full reloadData rather than a partial
     * update.
     */
    private static class ContactsDataObserver extends RecyclerView.AdapterDataObserver {

        ContactsAdapter adapter;

        ContactsDataObserver(ContactsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            if (adapter != null) {
                adapter.reloadData();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (adapter != null) {
                adapter.reloadData();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (adapter != null) {
                adapter.reloadData();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (adapter != null) {
                adapter.reloadData();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (adapter != null) {
                adapter.reloadData();
            }
        }
    }
}
