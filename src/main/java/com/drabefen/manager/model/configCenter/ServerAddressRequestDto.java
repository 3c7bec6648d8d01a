package com.drabefen.manager.model.configCenter;

/**
 * Body of the request for the server addresses of the config centre; it asks for all of them.
 */
public class ServerAddressRequestDto {
}
