/*
 * Plain data holder for one dictionary entry: public string fields only, with no behavior.
 */
package com.normero.normero.module.job.model;

public class JobEnumItem
{
    public String id;
    public String parent_id;
    public String label;
    public String code;
    public String description;
    public String type;
    public String remarks;
}
