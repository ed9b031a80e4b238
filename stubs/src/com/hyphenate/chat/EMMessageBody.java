/*
 * Stand-in for the chat SDK's message body type (the SDK is not rebuilt here); only text bodies
 * (EMTextMessageBody) exist in the stand-in.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
