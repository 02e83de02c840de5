/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the content of a message; only text
 * bodies exist in the stand-in (EMTextMessageBody).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
