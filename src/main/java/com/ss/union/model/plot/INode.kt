/*
 * Empty marker interface that DeathEndNode and RealtimePrompt both implement.
 */
package com.ss.union.model.plot

interface INode
