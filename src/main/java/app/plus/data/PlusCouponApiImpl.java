/*
 * Declares no queries; its release and reset hooks are empty.
 */
package app.plus.data;

import app.contract.model.BlankBillModel;

public class PlusCouponApiImpl implements BlankBillModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
