/*
 * Implements FriendshipContract.Module on top of the FriendshipApi service, keeping no state
 * between calls. Single-item and action methods pass their arguments straight through or wrap them
 * in a string map. The four list methods build a map of paging keys, call a list endpoint, and
 * copy each returned item into a new instance of the caller's requested subtype. That copy happens
 * before the response transformer is applied.
 */
package com.normero.lib.friendship;

import com.normero.lib.friendship.entity.FriendshipAddCommentModel;
import com.normero.lib.friendship.entity.FriendshipAddContextModel;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.view.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each call builds a fresh FriendshipApi from the given MvpView and passes results through
 * ResponseTransformer.create().
 */
public class FriendshipModule implements FriendshipContract.Module {

    @Override
    public Observable<BaseResponseModel> deleteComment(MvpView mvpView, String friendContentId, String friendContentCommentId) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        // The comment id is passed first and the content id second, the reverse of this method's
        // own parameter order.
        return friendshipApi.deleteComment(friendContentCommentId, friendContentId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> likePraise(MvpView mvpView, String friendContentId) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        HashMap<String, String> map = new HashMap<>();
        // The content id goes under the key elite_id, the same key getCommentList uses for the
        // content id.
        map.put("elite_id", friendContentId);
        return friendshipApi.addPraise(map).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unlikePraise(MvpView mvpView, String friendContentId) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        // Unlike likePraise, the content id is passed directly rather than in a map.
        return friendshipApi.deletePraise(friendContentId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<FriendshipCommentModel> addComment(MvpView mvpView, FriendshipAddCommentModel friendshipAddCommentModel) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        return friendshipApi.addComment(friendshipAddCommentModel).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<FriendshipBaseModel> getFGDetails(MvpView mvpView, String friendContentId) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        return friendshipApi.getFriendContent(friendContentId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<FriendshipBaseModel> onFGSendContent(MvpView mvpView, FriendshipAddContextModel friendshipAddContextModel) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        return friendshipApi.addContent(friendshipAddContextModel).compose(ResponseTransformer.create());
    }

    @Override
    public <T extends FriendshipBaseModel> Observable<List<T>> getRecentContentList(MvpView mvpView, final Class<T> c, String pageSize, String pageNo) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        HashMap<String, String> map = new HashMap<>();
        map.put("size", pageSize);
        map.put("page", pageNo);
        // The top_flag value picks the list. This method sends new on listEliteFriendsRefresh; the
        // hot and friends lists send hot and cold under the same key, with the same size and page
        // keys.
        map.put("top_flag", "new");
        // The copy into T runs in map, ahead of compose, so ResponseTransformer receives the
        // already-converted List<T>.
        return friendshipApi.listEliteFriendsRefresh(map).map(new Func1<List<FriendshipBaseModel>, List<T>>() {
            @Override
            public List<T> call(List<FriendshipBaseModel> o) {
                return onListTransform(c, o);
            }
        }).compose(ResponseTransformer.create());
    }

    @Override
    public <T extends FriendshipCommentModel> Observable<List<T>> getCommentList(MvpView mvpView, final Class<T> c, String pageSize, String pageNo, String friendContentId) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        HashMap<String, String> map = new HashMap<>();
        // Each comment page request sends a fixed size of 30.
        map.put("size", "30");
        // String.valueOf turns a null pageNo into the text null, whereas the other list methods
        // would put a null value in the map.
        map.put("page", String.valueOf(pageNo));
        map.put("elite_id", friendContentId);
        return friendshipApi.listCommentsPage(map).map(new Func1<List<FriendshipCommentModel>, List<T>>() {
            @Override
            public List<T> call(List<FriendshipCommentModel> o) {
                return onListTransformComment(c, o);
            }
        }).compose(ResponseTransformer.create());
    }

    @Override
    public <T extends FriendshipBaseModel> Observable<List<T>> getFriendsContentList(MvpView mvpView, final Class<T> c, String pageSize, String pageNo) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        HashMap<String, String> map = new HashMap<>();
        map.put("size", pageSize);
        map.put("page", pageNo);
        // Uses listFriendUh with top_flag cold, while the hot list uses listEliteFriends with hot.
        map.put("top_flag", "cold");
        return friendshipApi.listFriendUh(map).map(new Func1<List<FriendshipBaseModel>, List<T>>() {
            @Override
            public List<T> call(List<FriendshipBaseModel> o) {
                return onListTransform(c, o);
            }
        }).compose(ResponseTransformer.create());
    }

    @Override
    public <T extends FriendshipBaseModel> Observable<List<T>> getHotContentList(MvpView mvpView, final Class<T> c, String pageSize, String pageNo) {
        FriendshipApi friendshipApi = new ApiServiceFactory<>(FriendshipApi.class, mvpView).create();
        HashMap<String, String> map = new HashMap<>();
        map.put("size", pageSize);
        map.put("page", pageNo);
        map.put("top_flag", "hot");
        return friendshipApi.listEliteFriends(map).map(new Func1<List<FriendshipBaseModel>, List<T>>() {
            @Override
            public List<T> call(List<FriendshipBaseModel> o) {
                return onListTransform(c, o);
            }
        }).compose(ResponseTransformer.create());
    }

    /**
     * Creates each T through its public no-argument constructor and fills it with onCopy. Any
     * exception is printed and the partial result returned. For example, if the third item fails,
     * the result holds the first two and datas is left uncleared; a null datas returns an empty
     * list.
     */
    private <T extends FriendshipCommentModel> List<T> onListTransformComment(Class<T> c, List<FriendshipCommentModel> datas) {
        List<T> result = new ArrayList<>();
        try {
            for (FriendshipCommentModel data : datas) {
                T model = c.newInstance();
                model.onCopy(data);
                result.add(model);
            }
            // Runs only after every item was copied, emptying the list the service returned.
            datas.clear();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same copy-and-clear logic as onListTransformComment, bounded by FriendshipBaseModel so the
     * three content list methods can share it. An empty input gives an empty result.
     */
    private <T extends FriendshipBaseModel> List<T> onListTransform(Class<T> c, List<FriendshipBaseModel> datas) {
        List<T> result = new ArrayList<>();
        try {
            for (FriendshipBaseModel data : datas) {
                T model = c.newInstance();
                model.onCopy(data);
                result.add(model);
            }
            datas.clear();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
