/*
 * Declares an empty model class that only fills the salary contract's model type.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

public class JobGetSearchSalaryModel implements JobGetSearchSalaryContract.IModleCreate {
}
