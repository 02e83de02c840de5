/*
 * Applies a question's collect or uncollect change to the beans of a list. currentVH records
 * whether the list uses QAItemConcernVH, and currentList reads that flag, so currentVH has to be
 * called first for currentList's insertion to take place. run then stamps is_collection on the
 * bean whose id matches the carried question. Only in the list backed by QAItemConcernVH does it
 * also add or remove that bean, so that list follows the collection state.
 */
package com.normero.normero.module.qa.qa_main;

import android.text.TextUtils;

import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.qa.qa_main.list.QAItemConcernModel;
import com.normero.normero.module.qa.qa_main.list.QAItemConcernVH;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import java.util.List;

public class QAMainUpdateItemEvent extends BaseTraverseItemEvent {

    private QAQuestionModel mQAQuestionModel;
    private boolean isLike = false;
    private boolean isQAItemConcernVH = false;
    private List mObjectList;

    public QAMainUpdateItemEvent(QAQuestionModel value,boolean like) {
        super(0);
        this.mQAQuestionModel = value;
        this.isLike = like;
    }

    @Override
    public void currentList(List objectList) {
        this.mObjectList = objectList;
        if(this.mObjectList != null){
            // Only on the concern list and only for a like, a new QAItemConcernModel wrapping the
            // question goes in at index 0; an exception from add is caught and dropped.
            if(isQAItemConcernVH &&  isLike ){
                if (mQAQuestionModel != null){
                      try{
                          mObjectList.add(0,new QAItemConcernModel(mQAQuestionModel));
                      }catch (Exception e){

                      }
                }
            }
        }
    }

    @Override
    public void currentVH(Class<? extends BaseViewHolder> vhClass) {
        // Compares simple class names, so a view holder class with the name QAItemConcernVH
        // matches; a null class leaves the flag false.
        isQAItemConcernVH = vhClass != null && vhClass.getSimpleName().equals(QAItemConcernVH.class.getSimpleName());
    }

    @Override
    public <T extends IListBean> boolean run(T bean) {
        if(bean != null && bean instanceof QAQuestionModel){
            // Matching is by id; if the carried question is null or its id is null or empty, no
            // bean matches and run returns false.
            if(mQAQuestionModel != null && !TextUtils.isEmpty(mQAQuestionModel.id) && mQAQuestionModel.id.equals(((QAQuestionModel) bean).id)){
                QAQuestionModel m = (QAQuestionModel) bean;
                // Stored as the string "true" or "false".
                m.is_collection = String.valueOf(this.isLike);
                if(mObjectList != null){
                    // Example: an unlike on the concern list removes the bean, and a like adds it
                    // at index 0 unless it is already there; other lists only get the
                    // is_collection update.
                    if(isQAItemConcernVH){
                        if(!isLike){
                            mObjectList.remove(bean);
                        }else{
                            if(!mObjectList.contains(bean)){
                                mObjectList.add(0,bean);
                            }
                        }
                    }
                }
                // Returns true only for the matching bean.
                return true;
            }
        }
        return false;
    }

}
