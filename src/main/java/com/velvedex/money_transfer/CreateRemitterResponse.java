package com.velvedex.money_transfer;

import com.velvedex.imoney_pojo.senderregister.SenderRegisResponse;

/**
 * The reply to a sender registration: Status, Remarks and Data.remitter.id of the new sender.
 */
public class CreateRemitterResponse extends SenderRegisResponse {
}
