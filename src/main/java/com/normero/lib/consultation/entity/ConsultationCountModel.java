/*
 * Serializable holder for one integer count, starting at zero.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationCountModel implements Serializable {

    public int count = 0;

}
