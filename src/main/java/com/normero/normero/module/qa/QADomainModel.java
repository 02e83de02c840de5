/*
 * A Serializable pair of a domain's id and its display name.
 */
package com.normero.normero.module.qa;

import java.io.Serializable;

public class  QADomainModel implements Serializable
{
    public String domain_id;
    public String domain_name;
}
