/*
 * Contract with one hook, initNewComer, which takes no input and returns nothing.
 */
package com.fenrozo.commonbusiness.service.activity;

public interface IActivityService {

    void initNewComer();
}
