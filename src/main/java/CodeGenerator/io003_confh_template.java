/*
 * Builds the text of a C header, guarded by _CONF_IO003_H_, that gives each configured instance a
 * port base macro and an extern declaration of its handle. As in the source generator, create or
 * new fixes NL, and the instance initializers build every fragment from it before generate runs.
 * generate walks the same instance list twice, first emitting IO003_<inst>_PORT defines and then
 * extern IO003_Handle<inst> declarations, so all defines come before all declarations. Each pass
 * asks App2JetInterface for the pin1 mapping again, and an instance without a mapping gets a
 * comment in both passes.
 */
package CodeGenerator;

import com.ifx.davex.appjetinteract.App2JetInterface;

 public class io003_confh_template
    {
 protected static String nl;
 /**
  * Same handoff as in the source generator: nl carries the separator into the initializers under
  * the class lock and is reset afterwards.
  */
 public static synchronized io003_confh_template create(String lineSeparator)
 {
   nl = lineSeparator;
   io003_confh_template result = new io003_confh_template();
   nl = null;
   return result;
 }

 /**
  * Stays above all fragment fields, which read it while they are initialized in declaration order.
  */
 public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
 /**
  * Opens with a separator and leaves the include guard open; footer supplies the matching #endif,
  * so the two must change together.
  */
 protected final String fileHeader = new StringBuilder(NL).append("/*CODE_BLOCK_BEGIN[IO003_Conf.h]*/").append(NL).
 append("/******************************************************************************").append(NL).
 append(" *").append(NL).
 append(" * Copyright (C) 2011 Acme Silicon Ltd. All rights reserved.").append(NL).
 append(" *").append(NL).
 append(" * Acme Silicon Ltd (Acme Silicon) is supplying this software for use with ").append(NL).
 append(" * Acme Silicon's microcontrollers.  ").append(NL).
 append(" * This file can be freely distributed within development tools that are ").append(NL).
 append(" * supporting such microcontrollers. ").append(NL).
 append(" *").append(NL).
 append(" * THIS SOFTWARE IS PROVIDED \"AS IS\".  NO WARRANTIES, WHETHER EXPRESS, IMPLIED").append(NL).
 append(" * OR STATUTORY, INCLUDING, BUT NOT LIMITED TO, IMPLIED WARRANTIES OF").append(NL).
 append(" * MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE APPLY TO THIS SOFTWARE.").append(NL).
 append(" * ACME SILICON SHALL NOT, IN ANY CIRCUMSTANCES, BE LIABLE FOR SPECIAL, INCIDENTAL, ").append(NL).
 append(" * OR CONSEQUENTIAL DAMAGES, FOR ANY REASON WHATSOEVER.").append(NL).
 append(" *").append(NL).
 append("********************************************************************************").append(NL).
 append("**                                                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("** PLATFORM : Acme Silicon XMC4000/XMC1000 Series                             **").append(NL).
 append("**                                                                            **").append(NL).
 append("** COMPILER : Compiler Independent                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("** AUTHOR   : App Developer                                                   **").append(NL).
 append("**                                                                            **").append(NL).
 append("** MAY BE CHANGED BY USER [yes/no]: Yes                                       **").append(NL).
 append("**                                                                            **").append(NL).
 append("**                                                                            **").append(NL).
 append("*******************************************************************************/").append(NL).
 append("/**").append(NL).
 append(" * @file   IO003_Conf.h").append(NL).
 append(" *").append(NL).
 append(" * @brief  Configuration file generated based on UI settings ").append(NL).
 append(" *         of IO003 App").append(NL).
 append(" *").append(NL).
 append(" */").append(NL).
 append(NL).
 append("#ifndef _CONF_IO003_H_").append(NL).
 append("#define _CONF_IO003_H_").append(NL).
 append(NL).
 append("//*****************************************************************************").append(NL).
 append("// @Defines").append(NL).
 append("//*****************************************************************************").append(NL).
 append(NL).
 append("#include <DAVE3.h>").append(NL).toString();
 protected final String blankLine = NL;
 protected final String baseAddrCommentStart = new StringBuilder(NL).append("/*Base Address of mapped Port for App Instance ").toString();
 protected final String defineStart = new StringBuilder(" */").append(NL).append("#define IO003_").toString();
 protected final String portDefineMiddle = "_PORT \t((IO003_PORTS_TypeDef *)PORT";
 protected final String portDefineEnd = "_BASE) /* Port Base Address*/\t";
 /**
  * unmappedNoticeStart2 and unmappedNoticeEnd2 hold the same text as this pair but are used by the
  * extern pass.
  */
 protected final String unmappedNoticeStart = new StringBuilder(NL).append("/* IO003 App instance (no.").toString();
 protected final String unmappedNoticeEnd = ") is not mapped to any Port Pad. */";
 protected final String newline = NL;
 protected final String externDeclStart = new StringBuilder(NL).append("extern const IO003_HandleType IO003_Handle").toString();
 protected final String externDeclEnd = new StringBuilder(";").append(NL).toString();
 protected final String unmappedNoticeStart2 = new StringBuilder(NL).append("/* IO003 App instance (no.").toString();
 protected final String unmappedNoticeEnd2 = ") is not mapped to any Port Pad. */";
 /**
  * Closes both the include guard opened in fileHeader and the code block marker.
  */
 protected final String footer = new StringBuilder(NL).append(NL).append("#endif  // ifndef _CONF_IO003_H_").append(NL).append("/*CODE_BLOCK_END*/").toString();
 protected final String trailingNewline = NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final App2JetInterface app=(App2JetInterface) argument;
//Generate File Header
    stringBuffer.append(fileHeader);

// Generate Port defines
// Only the length of this prefix is used: the port number starts right after it in the mapped pin URI
String portUriPrefix ="http://www.chip.example/0.1.28/port/p/";
String AppBaseuri="app/io003/";
String pinUri = null;
String appInst = null;
java.util.ArrayList<String> appsList = null;

stringBuffer.append(blankLine);
// Instance names come from the last path segment of each entry; for example, app/io003/2 gives 2.
appsList =app.getApps(AppBaseuri);
for(String appIns : appsList) 
{
appInst=appIns.substring(appIns.lastIndexOf("/")+1);
pinUri=app.getMappedUri((AppBaseuri+appInst+"/pin1"));
// Null or blank mappings are treated as unmapped.
if((pinUri!= null) && !pinUri.trim().isEmpty())
{
// The port number runs from the prefix length up to /pad/; a mapped URI made of the prefix
// followed by 1/pad/5 gives 1. This relies on every mapped URI starting with a prefix of exactly
// that length.
String portNo=pinUri.substring(portUriPrefix.length(),pinUri.indexOf("/pad/"));
 
    stringBuffer.append(baseAddrCommentStart);
    stringBuffer.append(appInst);
    // appInst is written twice, once in the comment naming the instance and once in the macro name
    // IO003_<inst>_PORT.
    stringBuffer.append(defineStart);
    stringBuffer.append(appInst);
    stringBuffer.append(portDefineMiddle);
    stringBuffer.append(portNo);
    stringBuffer.append(portDefineEnd);
    }
else
 {
    stringBuffer.append(unmappedNoticeStart);
    stringBuffer.append(appInst);
    stringBuffer.append(unmappedNoticeEnd);

}
}

// Generate extern decl for other .c files to use
    stringBuffer.append(newline);
// A second pass over the same list, so the externs come out in the same order as the defines.
for(String appIns : appsList) 
{
appInst=appIns.substring(appIns.lastIndexOf("/")+1);
// The mapping is fetched again rather than reused from the first pass; the two passes agree only
// while the interface returns the same URI.
pinUri=app.getMappedUri((AppBaseuri+appInst+"/pin1"));
if((pinUri!= null) && !pinUri.trim().isEmpty())
{
    stringBuffer.append(externDeclStart);
    stringBuffer.append(appInst);
    stringBuffer.append(externDeclEnd);
    }
else
 {
    stringBuffer.append(unmappedNoticeStart2);
    stringBuffer.append(appInst);
    stringBuffer.append(unmappedNoticeEnd2); 
}
}

    // Written once after both passes, even when the list is empty.
    stringBuffer.append(footer);

    stringBuffer.append(trailingNewline);
    return stringBuffer.toString();
  }
}
