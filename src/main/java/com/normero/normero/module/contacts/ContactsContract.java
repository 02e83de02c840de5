/*
 * Defines the contract between the contacts screen and its presenter. The view receives a list of
 * contacts and can hide its loading state. The abstract presenter turns every lifecycle callback
 * inherited from BasePresenter into a no-op, so subclasses only implement the loading, adding,
 * deleting, approving and rejecting of contacts.
 */
package com.normero.normero.module.contacts;

import android.os.Bundle;

import com.normero.normero.module.contacts.model.ContactsModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.ProgressView;

import java.util.ArrayList;

public interface ContactsContract {

    interface ModelCreate extends BaseModelCreate {

    }

    interface View2 extends ProgressView {

        /**
         * Receives the full list to display; callers pass the whole result rather than a change.
         */
        void showContacts(ArrayList<ContactsModel> contactsModelArrayList);

        void hideLoading();
    }

    //注意这里的父类是BasePresenter
    abstract class Presenter extends BasePresenter<ContactsContract.ModelCreate, ContactsContract.View2> {

        @Override
        public void onCreate2(Bundle savedInstanceState) {

        }

        @Override
        public void onRestart() {

        }

        @Override
        public void onStart2() {

        }

        @Override
        public void onResume2() {

        }

        @Override
        public void onPause2() {

        }

        @Override
        public void onStop2() {

        }

        /**
         * Takes the ring id as an int, while the other operations identify a contact by a String
         * id.
         */
        public abstract void loadContacts(int ring_id);

        public abstract void deleteContact(String id);

        public abstract void addContact(String name,String jobNum,String tel);

        public abstract void approveContact(String id);

        public abstract void rejectContact(String id);
    }
}
