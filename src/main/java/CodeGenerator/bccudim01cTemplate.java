/*
 * Builds the text of a C driver source for the BCCUDIM01 dimming engine from fixed string
 * fragments plus the instance names the host reports. A caller gets an object through create,
 * which fixes the line separator, then calls generate with an App2JetInterface. generate writes
 * TEXT_1 (file header, the private init routine and the open body of BCCUDIM01_Init), then one
 * TEXT_2 + suffix + TEXT_3 call per instance, then TEXT_4 with the closing brace and the public
 * functions, and TEXT_5 last. Every fragment is built once per object from NL, so all line breaks
 * in the output use the separator chosen at construction.
 */
package CodeGenerator;

import com.ifx.davex.appjetinteract.App2JetInterface;

import java.util.ArrayList;

/**
 * Holds the output fragments as final instance fields and keeps no per-call state, so one object
 * can run generate repeatedly and get the same result for the same instance list.
 */
public class bccudim01cTemplate
{
  /**
   * Hand-off slot between create and the NL field initializer. It is non-null only while create
   * holds the class lock.
   */
  protected static String nl;
  /**
   * Synchronized because the separator travels through the shared static nl, and two concurrent
   * callers could otherwise build objects with each other's separator. Passing null gives the same
   * result as calling the constructor directly: the system line.separator is used.
   */
  public static synchronized bccudim01cTemplate create(String lineSeparator)
  {
    // Must be set before the constructor runs, because NL reads nl in its field initializer during
    // construction.
    nl = lineSeparator;
    // The constructor runs the field initializers in declaration order, so NL is fixed first and
    // every TEXT field is then built from it.
    bccudim01cTemplate result = new bccudim01cTemplate();
    // Cleared so that a later direct construction falls back to the system separator instead of
    // reusing this caller's value.
    nl = null;
    // The returned object keeps its own copy of the separator in NL, so clearing nl does not
    // affect it.
    return result;
  }

  /**
   * Declared ahead of every TEXT field because instance initializers run in textual order and the
   * fragments read NL. Java also rejects a forward reference to NL by simple name in those
   * initializers. Example: create("\n") gives Unix line endings on any OS, while a plain new
   * bccudim01cTemplate() on Windows gives \r\n.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * First fragment. It holds the license and header comment, the DAVE3.h include, the prototype
   * and definition of BCCUDIM01_lGUIInit, and the signature and opening brace of BCCUDIM01_Init,
   * which is left open for the per-instance calls. The generated lGUIInit ORs DitherEnable and
   * CurveSel into DTT. It sets the engine's DEEN bit only when EnableAtStart equals ENGINE_EN, ORs
   * InitialLevel into DLS, sets the engine's DESTRCON bit to start the shadow transfer, and then
   * ORs DimDiv into DTT. Every write uses |=, so the routine only sets bits and never clears ones
   * already set.
   */
  protected final String TEXT_1 = new StringBuilder(
	      "/*BCCUDIM01.c*/")
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append(" Copyright (c) 2012, Sample Silicon Works Inc                                 **")
	      .append(NL)
	      .append(" All rights reserved.                                                         **")
	      .append(NL)
	      .append("                                                                              **")
	      .append(NL)
	      .append(" Redistribution and use in source and binary forms, with or without           **")
	      .append(NL)
	      .append(" modification,are permitted provided that the following conditions are met:   **")
	      .append(NL)
	      .append("                                                                              **")
	      .append(NL)
	      .append(" *Redistributions of source code must retain the above copyright notice,      **")
	      .append(NL)
	      .append(" this list of conditions and the following disclaimer.                        **")
	      .append(NL)
	      .append(" *Redistributions in binary form must reproduce the above copyright notice,   **")
	      .append(NL)
	      .append(" this list of conditions and the following disclaimer in the documentation    **")
	      .append(NL)
	      .append(" and/or other materials provided with the distribution.                       **")
	      .append(NL)
	      .append(" *Neither the name of the copyright holders nor the names of its contributors **")
	      .append(NL)
	      .append(" may be used to endorse or promote products derived from this software without** ")
	      .append(NL)
	      .append(" specific prior written permission.                                           **")
	      .append(NL)
	      .append("                                                                              **")
	      .append(NL)
	      .append(" THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS IS\"  **")
	      .append(NL)
	      .append(" AND ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE    **")
	      .append(NL)
	      .append(" IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE   **")
	      .append(NL)
	      .append(" ARE  DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT HOLDER OR CONTRIBUTORS BE   **")
	      .append(NL)
	      .append(" LIABLE  FOR ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR         **")
	      .append(NL)
	      .append(" CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO, PROCUREMENT OF         **")
	      .append(NL)
	      .append(" SUBSTITUTE GOODS OR  SERVICES; LOSS OF USE, DATA, OR PROFITS; OR BUSINESS    **")
	      .append(NL)
	      .append(" INTERRUPTION) HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, WHETHER IN      **")
	      .append(NL)
	      .append(" CONTRACT, STRICT LIABILITY,OR TORT (INCLUDING NEGLIGENCE OR OTHERWISE)       **")
	      .append(NL)
	      .append(" ARISING IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE   **")
	      .append(NL)
	      .append(" POSSIBILITY OF SUCH DAMAGE.                                                  **")
	      .append(NL)
	      .append("                                                                              **")
	      .append(NL)
	      .append(" To improve the quality of the software, users are encouraged to share        **")
	      .append(NL)
	      .append(" modifications, enhancements or bug fixes with Sample Silicon Works Inc       **")
	      .append(NL)
	      .append(" dev@maker.example).                                                          **")
	      .append(NL)
	      .append("                                                                              **")
	      .append(NL)
	      .append("********************************************************************************")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** PLATFORM : Infineon XMC1000 Series   \t\t\t              **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** COMPILER : Compiler Independent                                            **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** AUTHOR   : App Developer                                                   **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** MAY BE CHANGED BY USER [yes/no]: Yes                                       **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** MODIFICATION DATE : Apr 02, 2012                                           **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Author(s) Identity                                    **")
	      .append(NL)
	      .append("********************************************************************************")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("** Initials     Name                                                          **")
	      .append(NL)
	      .append("** ---------------------------------------------------------------------------**")
	      .append(NL)
	      .append("** XYZ         App Developer                                                  **")
	      .append(NL)
	      .append("**                                                                            **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append("/**")
	      .append(NL)
	      .append(" * @file   BCCUDIM01.c")
	      .append(NL)
	      .append(" *")
	      .append(NL)
	      .append(" * @brief  This file contains implementations of all Public and Private functions ")
	      .append(NL)
	      .append(" *        of BCCUDIM01 global App.")
	      .append(NL)
	      .append(" *")
	      .append(NL)
	      .append(" */")
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append(" ** INCLUDE FILES                                                             **")
	      .append(NL)
	      .append(" ******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append("/** Inclusion of header file */")
	      .append(NL)
	      .append("#include <DAVE3.h>")
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Private Macro Definitions                             **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
      	  .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Private Type Definitions                              **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                 Private Function Declarations                              **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append("void BCCUDIM01_lGUIInit(const BCCUDIM01_HandleType * handle);")
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Global Constant Definitions                           **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Global Variable Definitions                           **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Private Constant Definitions                          **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                 Function like macro definitions                            **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append("/*#define GET_CHANNEL_DIM_MASK(x) (1UL << x)  This is moved to BCCUGLOBAL.h*/")
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Private Function Definitions                          **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append(NL)
	      .append(" void BCCUDIM01_lGUIInit(const BCCUDIM01_HandleType * handle)")
	      .append(NL)
	      .append("{")
	      .append(NL)
	      .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
	      .append(NL)
	      .append(NL)
	      .append("\tBCCU_Type* BCCURegs = handle->BCCURegs;")

	      .append(NL)
	      .append(NL)
	      .append("\t/* Select the DimDiv value, Dither function ")
	      .append(NL)
	      .append("                selection and Curve selection */")
	      .append(NL)
	      .append("\tDeRegs->DTT |= (")
	      .append(NL)
	      .append("              ((uint32_t)(handle->DitherEnable) << BCCU_DE_DTT_DTEN_Pos) |")
	      .append(NL)
	      .append("\t\t((uint32_t)(handle->CurveSel) << BCCU_DE_DTT_CSEL_Pos)")
	      .append(NL)
	      .append("        );")
	      .append(NL)
	      .append(NL)
	      .append("    /* Enable the Dimming Engine */")
	      .append(NL)
	      .append("    if (ENGINE_EN == handle->EnableAtStart)")
	      .append(NL)
	      .append("    {")
	      .append(NL)
	      .append("      BCCURegs->DEEN |= GET_CHANNEL_DIM_MASK(handle->DE_Num);")
	      .append(NL)
	      .append("    }")
	      .append(NL)
	      .append(NL)
	      .append("    /* Initial Dimming Level */")
	      .append(NL)
	      .append("    DeRegs->DLS |= handle->InitialLevel;")
	      .append(NL)
	      .append(NL)
	      .append("    /* Enable the Shadow Transfer with Initial Dimming Level  */")
	      .append(NL)
	      .append("    BCCURegs->DESTRCON |= GET_CHANNEL_DIM_MASK(handle->DE_Num);")
	      .append(NL)
	      .append(NL)
	      .append("    /* Configures DIMDIV */")
	      .append(NL)
	      .append("    DeRegs->DTT |= (((uint32_t)(handle->DimDiv) << BCCU_DE_DTT_DIMDIV_Pos));")
	      .append(NL)
	      .append(NL)
	      .append("  }")
	      .append(NL)
	      .append(NL)
	      .append("/*******************************************************************************")
	      .append(NL)
	      .append("**                      Public Function Definitions                           **")
	      .append(NL)
	      .append("*******************************************************************************/")
	      .append(NL)
	      .append("void BCCUDIM01_Init(void)")
	      .append(NL)
	      .append("{")
	      .toString();

  /**
   * Per-instance fragment. It emits two line breaks, a tab, and the start of an lGUIInit call. The
   * fragment ends in the middle of the handle identifier, which generate completes by appending
   * the instance suffix next.
   */
  protected final String TEXT_2 = new StringBuilder(
		  NL)
		  .append(NL)
		  .append("\tBCCUDIM01_lGUIInit(&BCCUDIM01_Handle")
		  .toString();
  /**
   * Closes the call opened by TEXT_2. For suffix 0 the pair yields the line: tab,
   * BCCUDIM01_lGUIInit(&BCCUDIM01_Handle0);.
   */
  protected final String TEXT_3 = ");";
  /**
   * Tail fragment: Init's closing brace, then the public API, in which bit n of EngineMask
   * addresses engine n. Enable and Disable set or clear those bits in DEEN. StartDimming sets them
   * in DESTRCON, and AbortDimming sets them shifted up by BCCU_DESTRCON_DE0A_Pos.
   * FadeCompletionStatus masks DESTRCON with GET_CHANNEL_DIM_MASK(DE_Num) and shifts the result
   * right by DE_Num. With the commented definition (1UL << x), DE_Num 3 gives mask 8 and a result
   * of 0 or 1. AwaitFadeCompletion busy-waits while that result is 1.
   */
  protected final String TEXT_4 = new StringBuilder("    ")
		  .append(NL)
		  .append("     ")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append("void BCCUDIM01_Enable(const BCCUDIM01_HandleType * handle,")
		  .append(NL)
		  .append(NL)
		  .append("uint32_t EngineMask)")
		  .append(NL)
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append(NL)
		  .append("BCCU_Type* BCCURegs = handle->BCCURegs;")
		  .append(NL)
		  .append(NL)
		  .append(NL)
		  .append("BCCURegs->DEEN |= EngineMask;")
		  .append(NL)
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_Disable(const BCCUDIM01_HandleType * handle,")
		  .append(NL)
		  .append(NL)
		  .append("uint32_t EngineMask)")
		  .append(NL)
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append(NL)
		  .append("BCCU_Type* BCCURegs = handle->BCCURegs;")
		  .append(NL)
		  .append(NL)
		  .append(NL)
		  .append("BCCURegs->DEEN &= ~EngineMask;")
		  .append(NL)
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append("void BCCUDIM01_StartDimming(const BCCUDIM01_HandleType * handle,")
		  .append(NL)
		  .append("        uint32_t EngineMask)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_Type* BCCURegs = handle->BCCURegs;")
		  .append(NL)
		  .append(NL)
		  .append("\tBCCURegs->DESTRCON |= EngineMask;")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_AbortDimming(const BCCUDIM01_HandleType * handle,")
		  .append(NL)
		  .append("        uint32_t EngineMask)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_Type* BCCURegs = handle->BCCURegs;")
		  .append(NL)
		  .append(NL)
		  .append("\tBCCURegs->DESTRCON |= (EngineMask << BCCU_DESTRCON_DE0A_Pos);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_SetDimLvl(const BCCUDIM01_HandleType * handle, uint32_t DimLevel)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("\tWR_REG(DeRegs->DLS, BCCU_DE_DLS_TDLEV_Msk, ")
		  .append(NL)
		  .append("                BCCU_DE_DLS_TDLEV_Pos, DimLevel);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("uint32_t BCCUDIM01_GetDimLvl(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("\treturn ((uint32_t)DeRegs->DL & BCCU_DE_DL_DLEV_Msk);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("uint32_t BCCUDIM01_GetDimCurve(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("\treturn ((DeRegs->DTT & BCCU_DE_DTT_CSEL_Msk) >> BCCU_DE_DTT_CSEL_Pos);\t")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_SetDimCurve(const BCCUDIM01_HandleType * handle, uint32_t Curve)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append("\t")
		  .append(NL)
		  .append("\tWR_REG(DeRegs->DTT, BCCU_DE_DTT_CSEL_Msk, BCCU_DE_DTT_CSEL_Pos, ")
		  .append(NL)
		  .append("                Curve);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_DitherEnable(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("\tDeRegs->DTT |= BCCU_DE_DTT_DTEN_Msk;")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_DitherDisable(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("\tBCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("\tDeRegs->DTT &= ~BCCU_DE_DTT_DTEN_Msk;")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append(NL)
		  .append("uint32_t BCCUDIM01_FadeCompletionStatus(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("  BCCU_Type * DeRegs = handle->BCCURegs;")
		  .append(NL)
		  .append(NL)
		  .append("  return ((DeRegs->DESTRCON & GET_CHANNEL_DIM_MASK(handle->DE_Num)) ")
		  .append(NL)
		  .append("                        >> handle->DE_Num);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_AwaitFadeCompletion(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("  /* Poll until the fading has completed */")
		  .append(NL)
		  .append("  while (BCCUDIM01_FadeCompletionStatus(handle) == 1);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("void BCCUDIM01_SetDimDiv(const BCCUDIM01_HandleType * handle, uint32_t DimDiv)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("  BCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append(NL)
		  .append("  WR_REG(DeRegs->DTT, BCCU_DE_DTT_DIMDIV_Msk,")
		  .append(NL)
		  .append("         BCCU_DE_DTT_DIMDIV_Pos, DimDiv);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("uint32_t BCCUDIM01_GetDimDiv(const BCCUDIM01_HandleType * handle)")
		  .append(NL)
		  .append("{")
		  .append(NL)
		  .append("  BCCU_DE_Type * DeRegs = handle->BCCU_DE_Regs;")
		  .append(NL)
		  .append("\t")
		  .append(NL)
		  .append("  return ((uint32_t)(DeRegs->DTT) & BCCU_DE_DTT_DIMDIV_Msk);")
		  .append(NL)
		  .append("}")
		  .append(NL)
		  .append(NL)
		  .append("/**")
		  .append(NL)
		  .append("  * @}")
		  .append(NL)
		  .append("  */")
		  .append(NL)
		  .append(" /*CODE_BLOCK_END*/")
		  .toString();

  /**
   * Final line break. TEXT_4 ends with the CODE_BLOCK_END marker and no newline, so this is what
   * ends the generated file with a line break.
   */
  protected final String TEXT_5 = NL;

  
  /**
   * Returns a complete C source as one string. With an empty instance list, the Init body holds
   * only blank lines from TEXT_4, but the private routine and the public functions are still
   * emitted.
   */
  public String generate(Object argument)
  {
    // A new local buffer for each call, so output never carries over between generate calls on the
    // same template.
    final StringBuffer stringBuffer = new StringBuffer();
    // Any argument that is not an App2JetInterface throws ClassCastException here, before anything
    // is written.
    App2JetInterface app = (App2JetInterface)argument;
   
	// URI prefix under which the host is asked for BCCUDIM01 instances. The loop treats the text
	// after the last slash of each entry as the instance suffix.
	String AppBaseuri = "app/bccudim01/";
    // Reassigned for every instance inside the loop before it is appended, so its null start value
    // never reaches the output.
    String appInst = null;
   
    // The header and private code go first, so that the per-instance calls below land inside the
    // still-open BCCUDIM01_Init body.
    stringBuffer.append(TEXT_1);
    // The order of the returned list becomes the order of the init calls in the generated Init.
    // The list must be non-null, because the for-each loop dereferences it.
    ArrayList<String> appsList = app.getApps(AppBaseuri);
    // Entries are not filtered or de-duplicated. A repeated entry emits a repeated init call for
    // the same handle.
    for(String appIns: appsList)
    {
      // Example: for "app/bccudim01/1", lastIndexOf returns 13, so substring(14) is "1". An entry
      // with no slash gives lastIndexOf -1, so substring(0) keeps the whole entry as the suffix.
      appInst = appIns.substring(appIns.lastIndexOf("/")+1);
      // TEXT_2, the suffix and TEXT_3 must be appended in exactly this order to form one complete
      // C call statement.
      stringBuffer.append(TEXT_2);
      // The suffix is inserted as is, so it has to be valid inside a C identifier for the handle
      // name BCCUDIM01_Handle plus suffix to compile.
      stringBuffer.append(appInst);
      // Ends the statement. The next instance's TEXT_2 begins with line breaks, so each call sits
      // on its own line.
      stringBuffer.append(TEXT_3);
    }
   
    // Closes Init and adds the public functions once, after all instances. Each of those functions
    // takes the handle as a parameter, so one copy serves every instance.
    stringBuffer.append(TEXT_4);
    // Appended after TEXT_4 so that the generated file ends with a line break.
    stringBuffer.append(TEXT_5);
    // Returns the whole generated text to the caller. Nothing is written to a file here.
    return stringBuffer.toString();
  }
  

}
