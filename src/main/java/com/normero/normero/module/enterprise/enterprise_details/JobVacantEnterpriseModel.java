/*
 * Enterprise info type for this screen, adding nothing to EnterpriseModel.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.normero.module.enterprise.model.EnterpriseModel;

public class JobVacantEnterpriseModel extends EnterpriseModel {
}
