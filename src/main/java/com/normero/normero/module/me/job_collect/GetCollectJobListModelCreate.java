/*
 * Request body for the saved-jobs list call, holding the page index and page size as strings.
 */
package com.normero.normero.module.me.job_collect;

import java.io.Serializable;

public class GetCollectJobListModelCreate implements Serializable{
    public String index;//第几页
    public String size;//页面大小
}
