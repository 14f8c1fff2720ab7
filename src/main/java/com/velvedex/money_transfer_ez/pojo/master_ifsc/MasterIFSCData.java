package com.velvedex.money_transfer_ez.pojo.master_ifsc;

import com.velvedex.imoney_pojo.masterbankk.MasterBankResponseData;

/**
 * A master bank entry: BankName, IfscCode and the bank name as toString() come from
 * MasterBankResponseData.
 */
public class MasterIFSCData extends MasterBankResponseData {
}
