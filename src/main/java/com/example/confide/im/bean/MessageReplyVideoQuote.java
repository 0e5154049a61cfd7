package com.example.confide.im.bean;

/**
 * Quote of a video message inside a reply.
 */
public class MessageReplyVideoQuote extends MessageReplyQuote {
}
