/*
 * Holds one test task's description as a protobuf message: a fully qualified name, a fingerprint,
 * an explicitly-specified flag and a list of selectors. It converts the message to and from the
 * wire format and to and from ScalaPB's descriptor-based PValue form. The fingerprint and
 * selectors are kept as custom types and pass through the companion's two TypeMappers to their
 * message forms whenever they are sized, written, read or reflected. writeTo relies on
 * serializedSize for nested length prefixes, while parseFrom and messageReads rebuild instances
 * and fill any absent field with its default. Instances are immutable, and the with/add/clear
 * methods return modified copies.
 */
package dorvefen.testrunner.api.testprocess

/**
 * The constructor defaults are the proto3 defaults, so a field left at its default is omitted from
 * the wire and reported as null by getFieldByNumber.
 */
@SerialVersionUID(0L)
final case class TaskDefinition(fullyQualifiedName: _root_.scala.Predef.String = "", fingerprint: _root_.dorvefen.testrunner.api.testprocess.Fingerprint = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_fingerprint.toCustom(_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage.defaultInstance), explicitlySpecified: _root_.scala.Boolean = false, selectors: _root_.scala.Seq[_root_.dorvefen.testrunner.api.testprocess.Selector] = _root_.scala.Seq.empty) extends scalapb.GeneratedMessage {
    /**
     * Transient, so an instance restored by Java deserialization recomputes its size instead of
     * keeping a cached one; every copy also starts at 0.
     */
    @transient
    private[this] var __serializedSizeMemoized: _root_.scala.Int = 0
    /**
     * Sums the encoded size of every non-default field; it must agree byte for byte with writeTo,
     * which skips exactly the same defaults.
     */
    private[this] def __computeSerializedSize(): _root_.scala.Int = {
      var __size = 0
      
      {
        val __value = fullyQualifiedName
        if (!__value.isEmpty) {
          // Counts the tag, the length varint and the UTF-8 bytes; for example, "a.B" gives 1 + 1
          // + 3 = 5.
          __size += _root_.com.google.protobuf.CodedOutputStream.computeStringSize(1, __value)
        }
      };
      
      {
        val __value = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_fingerprint.toBase(fingerprint)
        // A fingerprint whose message form encodes to zero bytes is treated as unset and adds
        // nothing.
        if (__value.serializedSize != 0) {
          // The leading 1 is the one-byte tag for field 2 as length-delimited, followed by the
          // length varint and the body.
          __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
        }
      };
      
      {
        val __value = explicitlySpecified
        if (__value != false) {
          __size += _root_.com.google.protobuf.CodedOutputStream.computeBoolSize(3, __value)
        }
      };
      // Every selector is counted, even one whose message encodes to zero bytes, to match writeTo.
      selectors.foreach { __item =>
        val __value = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_selectors.toBase(__item)
        __size += 1 + _root_.com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__value.serializedSize) + __value.serializedSize
      }
      __size
    }
    override def serializedSize: _root_.scala.Int = {
      // The memoized value is stored plus one, so that 0 means "not computed yet"
      var __size = __serializedSizeMemoized
      if (__size == 0) {
        __size = __computeSerializedSize() + 1
        __serializedSizeMemoized = __size
      }
      // Removes the plus-one offset, so an empty message stores 1 and reports 0.
      __size - 1
      
    }
    def writeTo(`_output__`: _root_.com.google.protobuf.CodedOutputStream): _root_.scala.Unit = {
      {
        val __v = fullyQualifiedName
        if (!__v.isEmpty) {
          _output__.writeString(1, __v)
        }
      };
      {
        val __v = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_fingerprint.toBase(fingerprint)
        if (__v.serializedSize != 0) {
          // Writes field 2 with wire type 2 (length-delimited); the length prefix comes from the
          // nested message's own serializedSize.
          _output__.writeTag(2, 2)
          _output__.writeUInt32NoTag(__v.serializedSize)
          __v.writeTo(_output__)
        }
      };
      {
        val __v = explicitlySpecified
        if (__v != false) {
          _output__.writeBool(3, __v)
        }
      };
      // Writes the repeated field 4 as one length-delimited entry per selector, in sequence order,
      // with no default check.
      selectors.foreach { __v =>
        val __m = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_selectors.toBase(__v)
        _output__.writeTag(4, 2)
        _output__.writeUInt32NoTag(__m.serializedSize)
        __m.writeTo(_output__)
      };
    }
    def withFullyQualifiedName(__v: _root_.scala.Predef.String): TaskDefinition = copy(fullyQualifiedName = __v)
    def withFingerprint(__v: _root_.dorvefen.testrunner.api.testprocess.Fingerprint): TaskDefinition = copy(fingerprint = __v)
    def withExplicitlySpecified(__v: _root_.scala.Boolean): TaskDefinition = copy(explicitlySpecified = __v)
    def clearSelectors = copy(selectors = _root_.scala.Seq.empty)
    def addSelectors(__vs: _root_.dorvefen.testrunner.api.testprocess.Selector*): TaskDefinition = addAllSelectors(__vs)
    /**
     * Appends after the existing selectors and keeps duplicates.
     */
    def addAllSelectors(__vs: Iterable[_root_.dorvefen.testrunner.api.testprocess.Selector]): TaskDefinition = copy(selectors = selectors ++ __vs)
    def withSelectors(__v: _root_.scala.Seq[_root_.dorvefen.testrunner.api.testprocess.Selector]): TaskDefinition = copy(selectors = __v)
    def getFieldByNumber(__fieldNumber: _root_.scala.Int): _root_.scala.Any = {
      (__fieldNumber: @_root_.scala.unchecked) match {
        case 1 => {
          val __t = fullyQualifiedName
          // Maps default values to null so callers can tell an unset field from a set one.
          if (__t != "") __t else null
        }
        case 2 => {
          val __t = dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_fingerprint.toBase(fingerprint)
          if (__t != _root_.dorvefen.testrunner.api.testprocess.FingerprintMessage.defaultInstance) __t else null
        }
        case 3 => {
          val __t = explicitlySpecified
          if (__t != false) __t else null
        }
        // Returns a Seq of SelectorMessage, empty when there are no selectors rather than null.
        case 4 => selectors.iterator.map(dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_selectors.toBase(_)).toSeq
      }
    }
    def getField(__field: _root_.scalapb.descriptors.FieldDescriptor): _root_.scalapb.descriptors.PValue = {
      // Rejects descriptors from other message types; a matching descriptor with a number outside
      // 1 to 4 fails with MatchError.
      require(__field.containingMessage eq companion.scalaDescriptor)
      (__field.number: @_root_.scala.unchecked) match {
        case 1 => _root_.scalapb.descriptors.PString(fullyQualifiedName)
        case 2 => dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_fingerprint.toBase(fingerprint).toPMessage
        case 3 => _root_.scalapb.descriptors.PBoolean(explicitlySpecified)
        case 4 => _root_.scalapb.descriptors.PRepeated(selectors.iterator.map(dorvefen.testrunner.api.testprocess.TaskDefinition._typemapper_selectors.toBase(_).toPMessage).toVector)
      }
    }
    def toProtoString: _root_.scala.Predef.String = _root_.scalapb.TextFormat.printToUnicodeString(this)
    def companion = dorvefen.testrunner.api.testprocess.TaskDefinition
}

object TaskDefinition extends scalapb.GeneratedMessageCompanion[dorvefen.testrunner.api.testprocess.TaskDefinition] {
  implicit def messageCompanion: scalapb.GeneratedMessageCompanion[dorvefen.testrunner.api.testprocess.TaskDefinition] = this
  /**
   * Reads tags until tag 0, which marks the end of input; for fields 1 and 3 the last occurrence
   * wins, field 2 is merged and field 4 accumulates.
   */
  def parseFrom(`_input__`: _root_.com.google.protobuf.CodedInputStream): dorvefen.testrunner.api.testprocess.TaskDefinition = {
    var __fullyQualifiedName: _root_.scala.Predef.String = ""
    var __fingerprint: _root_.scala.Option[_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage] = _root_.scala.None
    var __explicitlySpecified: _root_.scala.Boolean = false
    val __selectors: _root_.scala.collection.immutable.VectorBuilder[_root_.dorvefen.testrunner.api.testprocess.Selector] = new _root_.scala.collection.immutable.VectorBuilder[_root_.dorvefen.testrunner.api.testprocess.Selector]
    var _done__ = false
    while (!_done__) {
      val _tag__ = _input__.readTag()
      _tag__ match {
        case 0 => _done__ = true
        // A tag is the field number shifted left three bits plus the wire type: 10 is field 1
        // length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint and 34 is field 4
        // length-delimited.
        case 10 =>
          // Invalid UTF-8 makes this throw instead of building a malformed string.
          __fullyQualifiedName = _input__.readStringRequireUtf8()
        case 18 =>
          // The first occurrence parses a fresh message, and later occurrences merge into the one
          // already read, as protobuf requires for embedded messages.
          __fingerprint = Some(__fingerprint.fold(_root_.scalapb.LiteParser.readMessage[_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage](_input__))(_root_.scalapb.LiteParser.readMessage(_input__, _)))
        case 24 =>
          __explicitlySpecified = _input__.readBool()
        case 34 =>
          __selectors += _typemapper_selectors.toCustom(_root_.scalapb.LiteParser.readMessage[_root_.dorvefen.testrunner.api.testprocess.SelectorMessage](_input__))
        // Unrecognized fields are skipped and not kept, so re-serializing the result drops them.
        case tag => _input__.skipField(tag)
      }
    }
    dorvefen.testrunner.api.testprocess.TaskDefinition(
        fullyQualifiedName = __fullyQualifiedName,
        fingerprint = _typemapper_fingerprint.toCustom(__fingerprint.getOrElse(_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage.defaultInstance)),
        explicitlySpecified = __explicitlySpecified,
        selectors = __selectors.result()
    )
  }
  implicit def messageReads: _root_.scalapb.descriptors.Reads[dorvefen.testrunner.api.testprocess.TaskDefinition] = _root_.scalapb.descriptors.Reads{
    case _root_.scalapb.descriptors.PMessage(__fieldsMap) =>
      // Every key must belong to this message's descriptor; otherwise require throws
      // IllegalArgumentException with this text.
      _root_.scala.Predef.require(__fieldsMap.keys.forall(_.containingMessage eq scalaDescriptor), "FieldDescriptor does not match message type.")
      dorvefen.testrunner.api.testprocess.TaskDefinition(
        fullyQualifiedName = __fieldsMap.get(scalaDescriptor.findFieldByNumber(1).get).map(_.as[_root_.scala.Predef.String]).getOrElse(""),
        fingerprint = _typemapper_fingerprint.toCustom(__fieldsMap.get(scalaDescriptor.findFieldByNumber(2).get).map(_.as[_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage]).getOrElse(_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage.defaultInstance)),
        explicitlySpecified = __fieldsMap.get(scalaDescriptor.findFieldByNumber(3).get).map(_.as[_root_.scala.Boolean]).getOrElse(false),
        selectors = __fieldsMap.get(scalaDescriptor.findFieldByNumber(4).get).map(_.as[_root_.scala.Seq[_root_.dorvefen.testrunner.api.testprocess.SelectorMessage]]).getOrElse(_root_.scala.Seq.empty).iterator.map(_typemapper_selectors.toCustom(_)).toSeq
      )
    case _ => throw new RuntimeException("Expected PMessage")
  }
  /**
   * Index 5 is this message's position among the message types in its proto file, and both
   * descriptor lookups must use the same index.
   */
  def javaDescriptor: _root_.com.google.protobuf.Descriptors.Descriptor = TestprocessProto.javaDescriptor.getMessageTypes().get(5)
  def scalaDescriptor: _root_.scalapb.descriptors.Descriptor = TestprocessProto.scalaDescriptor.messages(5)
  /**
   * Only fields 2 and 4 hold messages; any other number throws MatchError.
   */
  def messageCompanionForFieldNumber(__number: _root_.scala.Int): _root_.scalapb.GeneratedMessageCompanion[_] = {
    var __out: _root_.scalapb.GeneratedMessageCompanion[_] = null
    (__number: @_root_.scala.unchecked) match {
      case 2 => __out = dorvefen.testrunner.api.testprocess.FingerprintMessage
      case 4 => __out = dorvefen.testrunner.api.testprocess.SelectorMessage
    }
    __out
  }
  lazy val nestedMessagesCompanions: Seq[_root_.scalapb.GeneratedMessageCompanion[_ <: _root_.scalapb.GeneratedMessage]] = Seq.empty
  /**
   * The message has no enum fields, so every call throws.
   */
  def enumCompanionForFieldNumber(__fieldNumber: _root_.scala.Int): _root_.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__fieldNumber)
  lazy val defaultInstance = dorvefen.testrunner.api.testprocess.TaskDefinition(
    fullyQualifiedName = "",
    fingerprint = _typemapper_fingerprint.toCustom(_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage.defaultInstance),
    explicitlySpecified = false,
    selectors = _root_.scala.Seq.empty
  )
  /**
   * These field numbers form the upper bits of the wire tags and are the keys used by
   * getFieldByNumber and getField.
   */
  final val FULLY_QUALIFIED_NAME_FIELD_NUMBER = 1
  final val FINGERPRINT_FIELD_NUMBER = 2
  final val EXPLICITLY_SPECIFIED_FIELD_NUMBER = 3
  final val SELECTORS_FIELD_NUMBER = 4
  /**
   * Resolved implicitly once when the object initializes, so a TypeMapper from FingerprintMessage
   * to Fingerprint must be in implicit scope here.
   */
  @transient
  private[testprocess] val _typemapper_fingerprint: _root_.scalapb.TypeMapper[_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage, _root_.dorvefen.testrunner.api.testprocess.Fingerprint] = implicitly[_root_.scalapb.TypeMapper[_root_.dorvefen.testrunner.api.testprocess.FingerprintMessage, _root_.dorvefen.testrunner.api.testprocess.Fingerprint]]
  @transient
  private[testprocess] val _typemapper_selectors: _root_.scalapb.TypeMapper[_root_.dorvefen.testrunner.api.testprocess.SelectorMessage, _root_.dorvefen.testrunner.api.testprocess.Selector] = implicitly[_root_.scalapb.TypeMapper[_root_.dorvefen.testrunner.api.testprocess.SelectorMessage, _root_.dorvefen.testrunner.api.testprocess.Selector]]
  /**
   * Positional factory with no defaults, so every field must be supplied.
   */
  def of(
    fullyQualifiedName: _root_.scala.Predef.String,
    fingerprint: _root_.dorvefen.testrunner.api.testprocess.Fingerprint,
    explicitlySpecified: _root_.scala.Boolean,
    selectors: _root_.scala.Seq[_root_.dorvefen.testrunner.api.testprocess.Selector]
  ): _root_.dorvefen.testrunner.api.testprocess.TaskDefinition = _root_.dorvefen.testrunner.api.testprocess.TaskDefinition(
    fullyQualifiedName,
    fingerprint,
    explicitlySpecified,
    selectors
  )
}
