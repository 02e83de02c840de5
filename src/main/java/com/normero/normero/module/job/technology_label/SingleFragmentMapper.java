/*
 * Stateless singleton Guava Function that maps each JobGetSearchPositionModel through
 * TechLabelSingleFragment.toEnumItem; input of any other type fails the cast.
 */
package com.normero.normero.module.job.technology_label;

import com.google.common.base.Function;

final class SingleFragmentMapper implements Function
{
    private static final SingleFragmentMapper INSTANCE = new SingleFragmentMapper();
    
    private SingleFragmentMapper()
    {
    }
    
    public static Function instance()
    {
        return INSTANCE;
    }
    
    @Override
    public Object apply(Object obj)
    {
        return TechLabelSingleFragment.toEnumItem((JobGetSearchPositionModel) obj);
    }
}
