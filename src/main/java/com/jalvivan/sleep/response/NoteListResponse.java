/*
 * Adds nothing to BaseResponse, so it carries only BaseResponse's own fields.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class NoteListResponse extends BaseResponse {
}
