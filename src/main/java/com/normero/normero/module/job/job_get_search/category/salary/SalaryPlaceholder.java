/*
 * Declares an empty class with no fields or methods.
 */
package com.normero.normero.module.job.job_get_search.category.salary;

public class SalaryPlaceholder {
}
