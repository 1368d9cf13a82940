/*
 * Contract for fragments that receive typed entity data to initialize from.
 */
package com.smart.adapter.interf;

public interface SmartFragmentImpl<T extends SmartFragmentTypeExEntity> {

    void initSmartFragmentData(T data);
}
