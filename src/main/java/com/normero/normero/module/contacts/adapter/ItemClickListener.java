/*
 * Click listener that holds the adapter and the user bound to one row, and hands each click to the
 * adapter's onContactClick.
 */
package com.normero.normero.module.contacts.adapter;

import android.view.View;

import com.normero.lib.account.UserInfo;

final class ItemClickListener implements View.OnClickListener {
    private final ContactsAdapter adapter;
    private final UserInfo user;

    private ItemClickListener(ContactsAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    public static View.OnClickListener create(ContactsAdapter adapter, UserInfo user) {
        return new ItemClickListener(adapter, user);
    }

    private static View.OnClickListener wrap(ContactsAdapter adapter, UserInfo user) {
        return new ItemClickListener(adapter, user);
    }

    @Override
    public void onClick(View v) {
        // Passes the user captured when the row was bound, together with the clicked view.
        adapter.onContactClick(user, v);
    }
}
