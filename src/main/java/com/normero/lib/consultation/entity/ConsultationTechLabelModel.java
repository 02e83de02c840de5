/*
 * Serializable tag with id, name and code, used in ConsultationExpertInfo.tags.
 */
package com.normero.lib.consultation.entity;

import java.io.Serializable;

public class ConsultationTechLabelModel implements Serializable {

    public String id;

    public String name;

    public String code;

}
