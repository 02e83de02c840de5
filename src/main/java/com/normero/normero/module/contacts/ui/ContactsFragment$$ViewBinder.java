/*
 * Connects a ContactsFragment to its layout. bind creates a BindingUnbinder, whose constructor
 * looks up each view by id and stores it in the fragment's matching field. unbind later sets those
 * same seven fields to null and drops the held fragment. One unbinder pairs with one bind, and it
 * can be released exactly once.
 */
package com.normero.normero.module.contacts.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.normero.module.contacts.widget.SideBar;
import com.normero.star.R;

public class ContactsFragment$$ViewBinder<T extends ContactsFragment> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The returned unbinder keeps the target so the fields it filled can be cleared later.
        return new BindingUnbinder<>(target, finder, source);
    }
    protected static class BindingUnbinder<T extends ContactsFragment> implements Unbinder
    {
        protected T target;

        protected BindingUnbinder(T target, Finder finder, Object source)
        {
            this.target = target;

            // findRequiredViewAsType fails at bind time if an id is missing from the layout or has
            // a different view type. The description string names the field in that error.
            target.title_id = finder.findRequiredViewAsType(source, R.id.title_id, "field 'title_id'", TextView.class);
            target.title_left_arrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'title_left_arrow'", ImageView.class);
            target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", SideBar.class);
            target.query = finder.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
            target.clearSearch = finder.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageButton.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
            target.swiperefresh = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        }

        @Override
        public void unbind()
        {
            T target = this.target;
            // A second unbind call throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_id = null;
            target.title_left_arrow = null;
            target.bar = null;
            target.query = null;
            target.clearSearch = null;
            target.recyclerView = null;
            target.swiperefresh = null;

            // Dropping the reference lets the fragment be collected and marks these bindings as
            // released.
            this.target = null;
        }
    }
}
