/*
 * UploadDocumentResponse declares no members; all of its state and behaviour come from
 * AbstractGamesResponse.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.games.response.AbstractGamesResponse;

public class UploadDocumentResponse extends AbstractGamesResponse
{

}
