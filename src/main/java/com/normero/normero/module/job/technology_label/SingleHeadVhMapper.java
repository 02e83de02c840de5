/*
 * Stateless singleton Guava Function that maps a JobEnumItem to whatever
 * TechLabelSingleHeadVH.getLabel returns for it; input of any other type fails the cast.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.job.model.JobEnumItem;
import com.google.common.base.Function;

final class SingleHeadVhMapper implements Function
{
    private static final SingleHeadVhMapper INSTANCE = new SingleHeadVhMapper();
    
    private SingleHeadVhMapper()
    {
    }
    
    public static Function instance()
    {
        return INSTANCE;
    }
    
    @Override
    public Object apply(Object obj)
    {
        return TechLabelSingleHeadVH.getLabel((JobEnumItem) obj);
    }
}
